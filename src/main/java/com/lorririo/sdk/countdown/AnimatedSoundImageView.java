/*
 * Shows an animated vector drawable and plays a bundled sound alongside it, tying the media
 * player's lifetime to window attachment. setup loads both resources during construction.
 * Attaching resets the animation and recreates the player if a detach released it, and detaching
 * stops and releases the player. getAnimatedDrawable casts the current drawable, so setting
 * another drawable type makes the start and attach or detach paths throw.
 */
package com.lorririo.sdk.countdown;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorririo.sdk.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Image view that plays its animated drawable together with a sound effect.
 */
public class AnimatedSoundImageView extends AppCompatImageView {

    /**
     * Null after a detach until the view is reattached.
     */
    public MediaPlayer player;

    public AnimatedSoundImageView(@NonNull Context context) {
        this(context, null);
    }

    public AnimatedSoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedSoundImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup();
    }

    public void setup(){

        player = MediaPlayer.create(getContext(), ResourceIds.ResourceIdsGroupOne.sound);
        setImageDrawable(ContextCompat.getDrawable(getContext(), ResourceIds.ResourceIdsGroupTwo.soundAnimation));
    }

    public final void playSound(){

        // The null check skips the sound when startAnimation runs while the view is detached.
        if(player != null)
            player.start();
    }

    public final void stopSound(){

        // Stops only a playing player, so calling it while idle is a no-op.
        if (player != null && player.isPlaying())
            player.stop();
    }

    /**
     * Starts the animation and the sound.
     */
    public final void startAnimation(){

        getAnimatedDrawable().start();
        playSound();
    }

    public void scheduleAnimation(){

        // Defers the start until the view's message queue runs it, rather than starting
        // immediately.
        post(this::startAnimation);
    }

    public final AnimatedVectorDrawable getAnimatedDrawable(){

        return (AnimatedVectorDrawable)getDrawable();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        getAnimatedDrawable().stop();
        getAnimatedDrawable().reset();
        // Leaves the drawable stopped, reset and hidden so the next start begins from the first
        // frame.
        getAnimatedDrawable().setVisible(false, true);

        if (player == null)
            player = MediaPlayer.create(getContext(), ResourceIds.ResourceIdsGroupOne.sound);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stopSound();
        getAnimatedDrawable().stop();
        getAnimatedDrawable().reset();
        getAnimatedDrawable().setVisible(false, true);

        // Released and cleared on detach; it is created again when the view is reattached.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

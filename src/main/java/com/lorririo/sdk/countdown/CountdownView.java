/*
 * Draws a circular countdown: a filled ring with an inner disc, a wedge in the fill color that
 * grows to hide the spent part of the ring, and the whole seconds left in the center. start()
 * drives a CountDownTimer whose ticks update progress and secondsLeft and call invalidate(), so
 * onDraw only paints the current state. onLayout fills the rectangles onDraw reuses. When time
 * runs out the view goes blank and the listener, if set, is notified.
 */
package com.lorririo.sdk.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.lorririo.sdk.AppResourceUtils;

import androidx.annotation.Nullable;

public class CountdownView extends View {
    public float textSize = 14;
    public int strokeWidth;
    public int padding, ringColor, textColor, fontResId;
    public CountDownTimer timer;
    /**
     * Share of time still remaining, falling from 1 toward 0; both 0 (not started or reset) and 1
     * (finished) make onDraw paint nothing.
     */
    public double progress;
    public int secondsLeft;
    public Paint ringPaint, innerPaint, arcPaint, textPaint;
    public FinishListener listener;

    public RectF outerBounds = new RectF();
    public RectF innerBounds = new RectF();
    public RectF arcBounds = new RectF();
    public Rect textBounds = new Rect();

    public interface FinishListener {
        void notifyFinished();
    }

    public CountdownView(Context context) {
        super(context);
        init(null, 0);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public CountdownView setListener(FinishListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Does nothing before the first start(); afterwards cancels the timer without notifying the
     * listener and sets progress to 0 so the view draws blank.
     */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            progress = 0;
            secondsLeft = 0;
            invalidate();
        }
    }

    /**
     * Without attrs, strokeWidth stays 0, ring and text colors stay 0 (fully transparent) and the
     * fill color stays white. Attributes that are absent keep the field's current value.
     */
    public final void init(AttributeSet attrs, int defStyle) {
        int bgColor = Color.WHITE;

        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, com.lorririo.sdk.ResourceIds.AttrIds3.attrSet080, defStyle, 0);
            try {
                if (a.hasValue(com.lorririo.sdk.ResourceIds.AttrIds3.strokeWidthAttr)) {
                    strokeWidth = a.getDimensionPixelSize(com.lorririo.sdk.ResourceIds.AttrIds3.strokeWidthAttr, AppResourceUtils.dpToPx(getContext(), 1));
                }
                if (a.hasValue(com.lorririo.sdk.ResourceIds.AttrIds3.textSizeAttr)) {
                    textSize = a.getDimension(com.lorririo.sdk.ResourceIds.AttrIds3.textSizeAttr, textSize);
                }
                if (a.hasValue(com.lorririo.sdk.ResourceIds.AttrIds3.ringColorAttr)) {
                    ringColor = a.getColor(com.lorririo.sdk.ResourceIds.AttrIds3.ringColorAttr, ringColor);
                }
                if (a.hasValue(com.lorririo.sdk.ResourceIds.AttrIds3.textColorAttr)) {
                    textColor = a.getColor(com.lorririo.sdk.ResourceIds.AttrIds3.textColorAttr, textColor);
                }
                if (a.hasValue(com.lorririo.sdk.ResourceIds.AttrIds3.fontAttr)) {
                    fontResId = a.getResourceId(com.lorririo.sdk.ResourceIds.AttrIds3.fontAttr, 0);
                }
            } finally {
                a.recycle();
            }
            // fill color of the inner circle and the arc, read from the theme
            TypedValue value = new TypedValue();
            TypedArray bgArray = getContext().obtainStyledAttributes(value.data, new int[]{com.lorririo.sdk.ResourceIds.ThemeAttrIds.fillColorAttr});
            try {
                bgColor = bgArray.getColor(0, Color.WHITE);
            } finally {
                bgArray.recycle();
            }
        }

        padding = AppResourceUtils.dpToPx(getContext(), 6);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.FILL);

        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setColor(bgColor);
        innerPaint.setStyle(Paint.Style.FILL);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(bgColor);
        arcPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        if (fontResId > 0) {
            textPaint.setTypeface(ResourcesCompat.getFont(getContext(), fontResId));
        }
    }

    public void start(long millisecond) {
        if (timer != null) {
            timer.cancel();
        }

        timer = new CountDownTimer(millisecond, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining over total, e.g. 3000 ms left of 4000 gives 0.75.
                progress = (((double) millisUntilFinished) / millisecond);
                // Rounded up so a partial second still counts: 2500 ms left shows 3, 400 ms shows
                // 1.
                secondsLeft = (int) Math.ceil((millisUntilFinished / 1000.0f));
                invalidate();
            }

            @Override
            public void onFinish() {
                progress = 1;
                secondsLeft = 0;
                invalidate();
                // Runs after progress is set to 1, so the next draw is already blank.
                if (listener != null) {
                    listener.notifyFinished();
                }
            }
        };
        // Progress 0 keeps the view blank until the first tick. secondsLeft is truncated here
        // (2500 ms gives 2), while ticks round up.
        progress = 0;
        secondsLeft = (int) (millisecond / 1000L);
        invalidate();
        timer.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (progress > 0 && progress < 1) {
            canvas.drawOval(outerBounds, ringPaint);
            canvas.drawOval(innerBounds, innerPaint);
            // The negative sweep runs counterclockwise from twelve o'clock over the elapsed share.
            // At progress 0.75 the sweep is -90, so the wedge from twelve to nine o'clock hides
            // that part of the ring.
            canvas.drawArc(arcBounds, -90, (float) progress * 360 - 360, true, arcPaint);
            String text = "";
            if (secondsLeft > 0) {
                text = String.valueOf(secondsLeft);
            }
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // drawText takes a baseline, so adding half the text height roughly centers the digits
            // on the inner disc.
            float y = innerBounds.centerY() + (textBounds.height() / 2f);
            canvas.drawText(text, innerBounds.centerX(), y, textPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Coordinates are relative to the view, so the width is right - left. The ring is inset by
        // the padding on every side and becomes an ellipse if the view is not square.
        outerBounds.set(padding, padding, right - left - padding, bottom - top - padding);
        // Insetting by strokeWidth on each side leaves a visible band of the ring strokeWidth
        // wide.
        innerBounds.set(outerBounds.left + strokeWidth, outerBounds.top + strokeWidth, outerBounds.right - strokeWidth, outerBounds.bottom - strokeWidth);
        // One pixel larger than the ring on each side, so the wedge reaches past the ring's
        // anti-aliased rim.
        arcBounds.set(outerBounds.left - 1, outerBounds.top - 1, outerBounds.right + 1, outerBounds.bottom + 1);
        innerBounds.round(textBounds);
    }
}

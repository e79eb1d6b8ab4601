/*
 * Stand-in for the SDK's native renderer (com.lorririo.compute), which the tree does not hold. It clears the surface
 * to the style's background colour and reports touches to nobody; the native processing and verification it would
 * run are not here, so both answer 0 (nothing done), which its callers treat as a failure.
 */
package com.lorririo.compute;

import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.lorririo.gl.StyledGlSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class NativeRenderer implements GLSurfaceView.Renderer {
    private final ColumnCounter style;
    private StyledGlSurfaceView.Listener callback;

    public NativeRenderer(ColumnCounter style) {
        this.style = style;
    }

    public void setCallback(StyledGlSurfaceView.Listener callback) {
        this.callback = callback;
    }

    public void updateNativeSize(int action, int x, int y) {
    }

    public int process(byte[] input, byte[] output, int length) {
        return 0;
    }

    public int verify(byte[] first, byte[] second, byte[] third, byte[] fourth) {
        return 0;
    }

    public void release() {
        callback = null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        int color = style != null && style.backgroundColor != null ? Color.parseColor(style.backgroundColor) : Color.WHITE;
        GLES20.glClearColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f,
                Color.alpha(color) / 255f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}

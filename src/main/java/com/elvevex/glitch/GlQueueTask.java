package com.elvevex.glitch;

import android.graphics.Bitmap;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs on the GL thread: reads the rendered surface back into a bitmap and hands it to the
 * activity on the UI thread.
 */
class GlQueueTask implements Runnable {
    final ImageFilterActivity activity;

    GlQueueTask(ImageFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Must run on the GL thread: it reads the EGL context current on the calling thread.
        GL10 gl = (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL();
        // Reads the whole surface, from the origin to the view's current width and height.
        Bitmap bitmap = activity.createBitmapFromGl(0, 0, activity.glSurfaceView.getWidth(),
                activity.glSurfaceView.getHeight(), gl);
        // The bitmap goes to the UI thread because views may not be touched from the GL thread.
        activity.runOnUiThread(new ApplyResultTask(this, bitmap));
    }
}

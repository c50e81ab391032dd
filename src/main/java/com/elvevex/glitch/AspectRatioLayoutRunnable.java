package com.elvevex.glitch;

import android.view.ViewGroup;

/**
 * Resizes the GL surface so it keeps the loaded image's aspect ratio inside the current view
 * bounds.
 */
class AspectRatioLayoutRunnable implements Runnable {
    final ImageLoadRunnable host;

    AspectRatioLayoutRunnable(ImageLoadRunnable imageLoadRunnable) {
        this.host = imageLoadRunnable;
    }

    @Override
    public void run() {
        float f = (((float) this.host.activity.imageHeight) * 1.0f) / ((float) this.host.activity.imageWidth);
        ViewGroup.LayoutParams layoutParams = this.host.activity.glSurfaceView.getLayoutParams();
        int width = this.host.activity.glSurfaceView.getWidth();
        float height = (float) this.host.activity.glSurfaceView.getHeight();
        float f2 = (1.0f * height) / ((float) width);
        // A taller image than the view keeps the height and narrows the width. For example, a
        // 1000x2000 image in a 1080x1920 view gives width 960.
        if (f >= f2) {
            layoutParams.width = (int) (height / f);
        } else {
            layoutParams.height = (int) (((float) width) * f);
        }
        this.host.activity.glSurfaceView.setLayoutParams(layoutParams);
    }
}

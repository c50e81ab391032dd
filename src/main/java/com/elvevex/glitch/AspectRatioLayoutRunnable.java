/*
 * Shrinks the GL surface along one axis so its shape matches the loaded image, comparing both
 * shapes as height divided by width and changing only the width or the height.
 */
package com.elvevex.glitch;

import android.view.ViewGroup;

class AspectRatioLayoutRunnable implements Runnable {
    final ImageLoadRunnable host;

    AspectRatioLayoutRunnable(ImageLoadRunnable imageLoadRunnable) {
        this.host = imageLoadRunnable;
    }

    @Override
    public void run() {
        float imageRatio = (float) this.host.activity.imageHeight / this.host.activity.imageWidth;
        ViewGroup.LayoutParams layoutParams = this.host.activity.glSurfaceView.getLayoutParams();
        int width = this.host.activity.glSurfaceView.getWidth();
        float height = this.host.activity.glSurfaceView.getHeight();
        float viewRatio = height / width;
        // A taller-than-view image keeps the height: a 1000x2000 image (ratio 2) in a 1080x1920
        // view (ratio 1.78) gets width 1920/2 = 960, while a 2000x1000 image (0.5) gets height
        // 1080*0.5 = 540.
        if (imageRatio >= viewRatio) {
            layoutParams.width = (int) (height / imageRatio);
        } else {
            layoutParams.height = (int) (width * imageRatio);
        }
        this.host.activity.glSurfaceView.setLayoutParams(layoutParams);
    }
}

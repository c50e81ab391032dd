/*
 * Loads the image at imagePath into ImageFilterActivity. It decodes a bitmap and posts
 * ActivityFinishRunnable when the result is null. On success it installs the no-effect GLES
 * filter, resizes the surface, attaches touch listeners and finally hides the loading spinner,
 * posting UI changes with runOnUiThread.
 */
package com.elvevex.glitch;

import java.io.File;

import com.elvevex.glitch.ads.ImageLoader;
import com.elvevex.glitch.effects.EffectFactory;

class ImageLoadRunnable implements Runnable {
    final ImageFilterActivity activity;

    ImageLoadRunnable(ImageFilterActivity imageFilterActivity) {
        this.activity = imageFilterActivity;
    }

    @Override
    public void run() {
        File file = new File(this.activity.imagePath);
        this.activity.loadImageFile(file);
        this.activity.currentBitmap = ImageLoader.decodeSampledBitmap(file.getAbsolutePath(), this.activity.screenWidth * ImageFilterActivity.sampleSize, this.activity.screenHeight * ImageFilterActivity.sampleSize);
        if (this.activity.currentBitmap == null) {
            this.activity.runOnUiThread(new ActivityFinishRunnable(this));
        } else {
            // loadImageFile runs a second time here, only after decoding has succeeded.
            this.activity.loadImageFile(file);
            this.activity.runOnUiThread(new ActivityRefreshRunnable(this));
            // glesFilter must be set before GlSurfaceTouchListener uses it; PeriodicUpdateTask
            // skips the filter while it is still null.
            this.activity.glesFilter = EffectFactory.createFilter(this.activity, EffectType.EFFECT_TYPE_NONE);
            this.activity.gpuImage.setImage(this.activity.currentBitmap);
            this.activity.gpuImage.setFilter(this.activity.glesFilter);
            this.activity.runOnUiThread(new AspectRatioLayoutRunnable(this));
            this.activity.mImageView.setOnTouchListener(new ImageTouchListener(this));
            this.activity.glSurfaceView.setOnTouchListener(new GlSurfaceTouchListener(this));
            // Hiding the spinner comes last because HideLoadingRunnable also sets pendingUpdate,
            // which starts periodic redraws of the now-configured filter.
            this.activity.runOnUiThread(new HideLoadingRunnable(this));
        }
    }
}

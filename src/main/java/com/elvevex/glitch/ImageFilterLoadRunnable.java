/*
 * Decodes the image at activity.imagePath, resets the effect to none, gives the bitmap to gpuImage
 * and posts ImageFilterPostLoadRunnable to the UI thread. pendingUpdate stays false from the start
 * of the load until that runnable runs, and stays false if decoding returns null.
 */
package com.elvevex.glitch;

import android.view.View;

import java.io.File;

import com.elvevex.glitch.ads.ImageLoader;
import com.elvevex.glitch.effects.EffectFactory;

/**
 * Loads the chosen image and resets it to no effect; runs on the UI thread when the reset is
 * confirmed.
 */
class ImageFilterLoadRunnable implements Runnable {
    final ImageFilterActivity activity;

    ImageFilterLoadRunnable(ImageFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pendingUpdate = false;

        activity.mLoadingProgressBar.setVisibility(View.VISIBLE);
        File file = new File(activity.imagePath);

        // The requested bounds are the screen size times sampleSize. For example, a 1080x1920
        // screen with sampleSize 2 asks for 2160x3840.
        activity.currentBitmap = ImageLoader
                .loadBitmap(file.getAbsolutePath(), activity.screenWidth * ImageFilterActivity.sampleSize,
                        activity.screenHeight * ImageFilterActivity.sampleSize);

        if (activity.currentBitmap != null) {
            activity.selectedEffect = EffectType.EFFECT_TYPE_NONE;

            EffectFactory.createFilter(activity, activity.selectedEffect);

            activity.gpuImage.setImage(activity.currentBitmap);

            activity.runOnUiThread(new ImageFilterPostLoadRunnable(this));
        }
    }

}

/*
 * Prepares the manual GIF editor. It reads the image size, centres the filter on it, loads a
 * preview bitmap bounded by the screen size and builds the EZFilter pipeline into the render view.
 * Then it installs the touch listener and posts OnReadyRunnable to the UI thread.
 */
package com.elvevex.glitch;

import android.util.DisplayMetrics;

import cn.ezandroid.ezfilter.EZFilter;
import com.elvevex.glitch.ads.ImageLoader;
import com.elvevex.glitch.effects.TransformRenderer;

class ManualGifSetupRunnable implements Runnable {
    final ManualGifActivity activity;

    ManualGifSetupRunnable(ManualGifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadImageSize(activity.imageFile);
        activity.glFilter.setCenter(activity.displayWidth, activity.displayHeight);
        // Swappable effects have their filter cast to TransformRenderer and get display height
        // over width as the aspect ratio.
        if (activity.effectType.isSwappable()) {
            ((TransformRenderer) activity.glFilter).setAspectRatio(activity.displayHeight / activity.displayWidth);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // These are the screen's pixel sizes, separate from the activity's displayWidth and
        // displayHeight used above.
        int displayHeight = metrics.heightPixels;
        int displayWidth = metrics.widthPixels;

        activity.previewBitmap = ImageLoader
                .loadBitmap(activity.imageFile.getAbsolutePath(), displayWidth, displayHeight);

        // The pipeline is kept; frame rendering later requests bitmaps from it.
        activity.pipeline = EZFilter.input(activity.previewBitmap).addFilter(activity.glFilter).into(activity.mRenderView);
        activity.mRenderView.setOnTouchListener(new RenderTouchListener(this));
        activity.runOnUiThread(new OnReadyRunnable(this));
    }

}

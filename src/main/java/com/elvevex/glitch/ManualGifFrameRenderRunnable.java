/*
 * Renders one GIF frame and asks the pipeline for its bitmap, which ManualGifBitmapSaveListener
 * then writes to disk. Without autoGif, the frame's stored settings are applied, or those of the
 * nearest earlier frame that has some. With autoGif, the filter's time is advanced instead.
 */
package com.elvevex.glitch;

import android.app.Dialog;

class ManualGifFrameRenderRunnable implements Runnable {
    final ManualGifActivity activity;
    final int frameIndex;
    final String filePath;
    final Dialog dialog;

    ManualGifFrameRenderRunnable(ManualGifActivity activity, int frameIndex, String filePath, Dialog dialog) {
        this.activity = activity;
        this.frameIndex = frameIndex;
        this.filePath = filePath;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!activity.autoGif) {
            if (activity.filterSettings[frameIndex] != null) {
                activity.effectType.setProcessor(activity.filterSettings[frameIndex].copy());
            } else {
                // fall back to the nearest earlier frame that has settings
                int cachedIndex = frameIndex - 1;
                while (activity.filterSettings[cachedIndex] == null) {
                    cachedIndex--;
                }
                activity.effectType.setProcessor(activity.filterSettings[cachedIndex].copy());
            }
            activity.glFilter.applyConfig(activity.effectType.getProcessor());
        } else {
            activity.glFilter.updateTime();
        }

        activity.mRenderView.requestRender();
        // The save callback is registered between two render requests, and it reaches this
        // runnable's frame index, file path and dialog through its owner reference.
        activity.pipeline.output(new ManualGifBitmapSaveListener(this), true);
        activity.mRenderView.requestRender();
    }

}

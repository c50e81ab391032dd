/*
 * Handles a tap on one frame button in the manual GIF editor. It stops preview playback if it is
 * running, saves the current settings to the old frame, loads the tapped frame's settings, updates
 * the filter and panel, repaints and moves the selection. Settings live in filterSettings, indexed
 * by frame, and are copied on every read and write.
 */
package com.elvevex.glitch;

import android.view.View;

class FrameSelectClickListener implements View.OnClickListener {
    final ManualGifActivity activity;
    final int frameIndex;

    FrameSelectClickListener(ManualGifActivity activity, int frameIndex) {
        this.activity = activity;
        this.frameIndex = frameIndex;
    }

    @Override
    public void onClick(View v) {
        if (activity.gifPlaying) {
            activity.gifPlaying = false;

            activity.mPreviewButton.setImageResource(R.drawable.icon_gif_play);

            activity.frameTimer.cancel();
        }
        // This uses the old activity.frameIndex, so edits made on the frame being left are kept.
        activity.filterSettings[activity.frameIndex] = activity.effectType.getProcessor().copy();

        if (activity.filterSettings[frameIndex] != null) {
            activity.effectType.setProcessor(activity.filterSettings[frameIndex].copy());
        } else {
            // fall back to the nearest earlier frame that has settings
            int cachedIndex = frameIndex - 1;
            while (activity.filterSettings[cachedIndex] == null) {
                cachedIndex--;
            }
            activity.effectType.setProcessor(activity.filterSettings[cachedIndex].copy());
            // Storing the copy gives the tapped frame its own settings. For example, tapping frame
            // 4 when only frames 0 and 2 are set gives it a copy of frame 2.
            activity.filterSettings[frameIndex] = activity.filterSettings[cachedIndex].copy();
        }

        activity.glFilter.applyConfig(activity.effectType.getProcessor());
        activity.showEffectSettings(activity.effectType.getProcessor());

        activity.mRenderView.requestRender();

        activity.filterButtons[activity.frameIndex].setBackgroundResource(R.drawable.button_frame_set);
        activity.filterButtons[frameIndex].setBackgroundResource(R.drawable.button_preview_frame);

        activity.frameIndex = frameIndex;
    }

}

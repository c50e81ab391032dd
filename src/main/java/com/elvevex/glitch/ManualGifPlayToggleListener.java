/*
 * Toggles the manual GIF preview. Pausing cancels the timer and restores the selected frame's
 * settings in the filter and panel. Playing saves the current settings to the selected frame, then
 * restarts from frame 0 with ManualGifPreviewTimerTask every 100 ms.
 */
package com.elvevex.glitch;

import android.view.View;

import java.util.Timer;

class ManualGifPlayToggleListener implements View.OnClickListener {
    final ManualGifActivity activity;

    ManualGifPlayToggleListener(ManualGifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.gifPlaying) {
            activity.mPreviewButton.setImageResource(R.drawable.icon_gif_play);

            activity.frameTimer.cancel();
            activity.effectType.setProcessor(activity.filterSettings[activity.frameIndex]);
            activity.glFilter.applyConfig(activity.effectType.getProcessor());
            activity.showEffectSettings(activity.effectType.getProcessor());

            activity.mRenderView.requestRender();
        } else {
            activity.mPreviewButton.setImageResource(R.drawable.icon_gif_pause);

            activity.frameTimer.cancel();
            // A cancelled java.util.Timer cannot schedule tasks again, so a new one is created
            // before scheduling.
            activity.frameTimer = new Timer();
            activity.frameStep = 0;
            activity.filterSettings[activity.frameIndex] = activity.effectType.getProcessor().copy();
            activity.frameTimer.scheduleAtFixedRate(new ManualGifPreviewTimerTask(this), 100, 100);
        }
        activity.gifPlaying = !activity.gifPlaying;
    }

}

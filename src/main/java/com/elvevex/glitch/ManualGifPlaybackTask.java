/*
 * Timer task that advances the filter time and requests a redraw on each tick once frameReady is
 * set; before that, ticks do nothing.
 */
package com.elvevex.glitch;

import java.util.TimerTask;

class ManualGifPlaybackTask extends TimerTask {
    final ManualGifActivity activity;

    ManualGifPlaybackTask(ManualGifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.frameReady) {
            activity.glFilter.updateTime();
            activity.mRenderView.requestRender();
        }
    }

}

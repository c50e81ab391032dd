/*
 * Timer callback that advances the GLES filter's time and asks gpuImage to redraw, but only once
 * pendingUpdate has been set by HideLoadingRunnable. The null checks cover ticks where either
 * object is not yet set.
 */
package com.elvevex.glitch;

import java.util.TimerTask;

class PeriodicUpdateTask extends TimerTask {
    final ImageFilterActivity activity;

    PeriodicUpdateTask(ImageFilterActivity imageFilterActivity) {
        this.activity = imageFilterActivity;
    }

    @Override
    public void run() {
        if (this.activity.pendingUpdate) {
            if (this.activity.glesFilter != null) {
                this.activity.glesFilter.updateTime();
            }
            if (this.activity.gpuImage != null) {
                this.activity.gpuImage.requestRender();
            }
        }
    }
}

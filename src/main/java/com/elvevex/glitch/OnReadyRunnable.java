package com.elvevex.glitch;

import android.view.View;

/**
 * Posted once setup is done, to show the first rendered frame and mark the activity ready for
 * input.
 */
class OnReadyRunnable implements Runnable {
    final ManualGifSetupRunnable setupRunnable;

    OnReadyRunnable(ManualGifSetupRunnable manualGifSetupRunnable) {
        this.setupRunnable = manualGifSetupRunnable;
    }

    public void run() {
        this.setupRunnable.activity.mRenderView.requestRender();
        this.setupRunnable.activity.mLoadingProgressBar.setVisibility(View.GONE);
        // Set last, after the refresh and spinner change, so nothing that checks frameReady sees a
        // ready state before the view has been refreshed.
        this.setupRunnable.activity.frameReady = true;
    }
}

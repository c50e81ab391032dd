package com.elvevex.glitch;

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
        // 8 is View.GONE, so the progress bar stops taking layout space as well as hiding.
        this.setupRunnable.activity.mLoadingProgressBar.setVisibility(8);
        // Set last, after the refresh and spinner change, so nothing that checks mIsReady sees a
        // ready state before the view has been refreshed.
        this.setupRunnable.activity.frameReady = true;
    }
}

package com.elvevex.glitch;

/**
 * Hides the loading spinner and sets the flag that lets the periodic task start redrawing.
 */
class HideLoadingRunnable implements Runnable {
    final ImageLoadRunnable host;

    HideLoadingRunnable(ImageLoadRunnable imageLoadRunnable) {
        this.host = imageLoadRunnable;
    }

    @Override
    public void run() {
        this.host.activity.mLoadingProgressBar.setVisibility(8);
        this.host.activity.pendingUpdate = true;
    }
}

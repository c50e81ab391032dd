/*
 * Hides the loading spinner and sets pendingUpdate, which lets PeriodicUpdateTask start advancing
 * the filter's time and requesting renders.
 */
package com.elvevex.glitch;

import android.view.View;

class HideLoadingRunnable implements Runnable {
    final ImageLoadRunnable host;

    HideLoadingRunnable(ImageLoadRunnable imageLoadRunnable) {
        this.host = imageLoadRunnable;
    }

    @Override
    public void run() {
        this.host.activity.mLoadingProgressBar.setVisibility(View.GONE);
        this.host.activity.pendingUpdate = true;
    }
}

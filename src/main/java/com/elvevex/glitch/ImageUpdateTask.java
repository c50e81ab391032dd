package com.elvevex.glitch;

import android.view.View;

/**
 * Starts loading a new working image on the UI thread: shows the spinner and blocks Apply until
 * ImageFilterUiRunnable ends it.
 */
class ImageUpdateTask implements Runnable {
    final ImageFilterActivity activity;

    ImageUpdateTask(ImageFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Touches views, so this must run on the UI thread.
        activity.mLoadingProgressBar.setVisibility(View.VISIBLE);
        activity.mApplyButton.setEnabled(false);
    }
}

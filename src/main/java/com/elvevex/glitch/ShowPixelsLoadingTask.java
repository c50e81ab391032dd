/*
 * Posted to the UI thread by ApplyFilterTask before the pixel glitch runs. It reveals the progress
 * bar and disables apply.
 */
package com.elvevex.glitch;

import android.view.View;

class ShowPixelsLoadingTask implements Runnable {
     final ApplyFilterTask task;

    ShowPixelsLoadingTask(ApplyFilterTask applyTask) {
        this.task = applyTask;
    }

    @Override
    public void run() {
        this.task.activity.mLoadingProgressBar.setVisibility(View.VISIBLE);
        this.task.activity.mApplyButton.setEnabled(false);
    }
}

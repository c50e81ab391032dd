/*
 * Posted to the UI thread by ApplyFilterTask for the canvas route. It shows the progress bar and
 * disables the apply button.
 */
package com.elvevex.glitch;

import android.view.View;

class ShowCanvasLoadingTask implements Runnable {
    final ApplyFilterTask task;

    ShowCanvasLoadingTask(ApplyFilterTask applyTask) {
        this.task = applyTask;
    }

    @Override
    public void run() {
        this.task.activity.mLoadingProgressBar.setVisibility(View.VISIBLE);
        this.task.activity.mApplyButton.setEnabled(false);
    }
}

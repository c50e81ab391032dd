/*
 * Posted by ApplyFilterTask before the hex glitch runs, it shows the progress bar and disables the
 * apply button.
 */
package com.elvevex.glitch;

import android.view.View;

class ShowHexLoadingTask implements Runnable {
    final ApplyFilterTask task;

    ShowHexLoadingTask(ApplyFilterTask applyTask) {
        this.task = applyTask;
    }

    @Override
    public void run() {
        this.task.activity.mLoadingProgressBar.setVisibility(View.VISIBLE);
        this.task.activity.mApplyButton.setEnabled(false);
    }
}

/*
 * Reports a failed offscreen export on the UI thread. It shows a short codec-unsupported toast,
 * whatever exception VideoExportRunnable caught, and dismisses the processing dialog so it does
 * not stay open.
 */
package com.elvevex.glitch;

import android.widget.Toast;

class ShowExportErrorRunnable implements Runnable {
    final VideoExportRunnable videoTask;

    ShowExportErrorRunnable(VideoExportRunnable videoExportRunnable) {
        this.videoTask = videoExportRunnable;
    }

    @Override
    public void run() {
        Toast.makeText(this.videoTask.activity, "Video/Audio codec is not supported!", Toast.LENGTH_SHORT).show();
        this.videoTask.activity.processingDialog.dismiss();
    }
}

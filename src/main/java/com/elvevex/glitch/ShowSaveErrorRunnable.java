/*
 * Reports a failed save of a recording on the UI thread. It shows a short codec-unsupported toast,
 * whatever exception VideoRenderRunnable caught, and dismisses the processing dialog so it does
 * not stay open.
 */
package com.elvevex.glitch;

import android.widget.Toast;

class ShowSaveErrorRunnable implements Runnable {
    final VideoRenderRunnable owner;

    ShowSaveErrorRunnable(VideoRenderRunnable videoRenderRunnable) {
        this.owner = videoRenderRunnable;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity, "Video/Audio codec is not supported!", Toast.LENGTH_SHORT).show();
        this.owner.activity.processingDialog.dismiss();
    }
}

/*
 * Runs on the UI thread once a recording has been muxed, and schedules OpenPreviewDelayedRunnable
 * on the activity's handler 2000 ms later, carrying the output file to open.
 */
package com.elvevex.glitch;

import java.io.File;

class DelayedPreviewRunnable implements Runnable {
    final File outputFile;
    final VideoRenderRunnable owner;

    DelayedPreviewRunnable(VideoRenderRunnable videoRenderRunnable, File file) {
        this.owner = videoRenderRunnable;
        this.outputFile = file;
    }

    @Override
    public void run() {
        this.owner.activity.handler.postDelayed(new OpenPreviewDelayedRunnable(this), 2000);
    }
}

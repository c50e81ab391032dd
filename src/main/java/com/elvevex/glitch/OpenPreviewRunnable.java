/*
 * Completes an offscreen export from VideoExportRunnable on the UI thread. It sets rendering,
 * dismisses the processing dialog, launches PreviewVideoActivity with the exported file's absolute
 * path in "out_file" and records a "Video" render event for the current effect.
 */
package com.elvevex.glitch;

import android.content.Intent;

import java.io.File;

class OpenPreviewRunnable implements Runnable {
    final VideoExportRunnable videoTask;
    final File outputFile;

    OpenPreviewRunnable(VideoExportRunnable videoExportRunnable, File file) {
        this.videoTask = videoExportRunnable;
        this.outputFile = file;
    }

    @Override
    public void run() {
        this.videoTask.activity.rendering = true;
        Intent intent = new Intent(this.videoTask.activity, PreviewVideoActivity.class);
        intent.putExtra("out_file", this.outputFile.getAbsolutePath());
        this.videoTask.activity.processingDialog.dismiss();
        this.videoTask.activity.startActivity(intent);
        this.videoTask.activity.trackRenderEvent("Video", this.videoTask.activity.currentEffect.getDisplayName());
    }
}

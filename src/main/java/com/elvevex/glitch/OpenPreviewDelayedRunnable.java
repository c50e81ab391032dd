/*
 * Final UI step after a recording is muxed. It marks the activity as rendering, opens
 * PreviewVideoActivity with the output path under the "out_file" extra, dismisses the processing
 * dialog and records a "Video" render event with the current effect's display name.
 */
package com.elvevex.glitch;

import android.content.Intent;

class OpenPreviewDelayedRunnable implements Runnable {
    final DelayedPreviewRunnable owner;

    OpenPreviewDelayedRunnable(DelayedPreviewRunnable delayedPreviewRunnable) {
        this.owner = delayedPreviewRunnable;
    }

    @Override
    public void run() {
        this.owner.owner.activity.rendering = true;
        Intent intent = new Intent(this.owner.owner.activity, PreviewVideoActivity.class);
        intent.putExtra("out_file", this.owner.outputFile.getAbsolutePath());
        this.owner.owner.activity.startActivity(intent);
        this.owner.owner.activity.processingDialog.dismiss();
        this.owner.owner.activity.trackRenderEvent("Video", this.owner.owner.activity.currentEffect.getDisplayName());
    }
}

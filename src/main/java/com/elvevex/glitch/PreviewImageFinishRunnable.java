/*
 * Calls finish() on PreviewImageAndGifActivity when run, so closing the activity can be queued as
 * a Runnable.
 */
package com.elvevex.glitch;

class PreviewImageFinishRunnable implements Runnable {
    final PreviewImageAndGifActivity activity;

    PreviewImageFinishRunnable(PreviewImageAndGifActivity previewImageAndGifActivity) {
        this.activity = previewImageAndGifActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}

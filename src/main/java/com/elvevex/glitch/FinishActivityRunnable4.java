package com.elvevex.glitch;

/**
 * Closes the preview activity when posted.
 */
class FinishActivityRunnable4 implements Runnable {
    final PreviewImageAndGifActivity activity;

    FinishActivityRunnable4(PreviewImageAndGifActivity previewImageAndGifActivity) {
        this.activity = previewImageAndGifActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}

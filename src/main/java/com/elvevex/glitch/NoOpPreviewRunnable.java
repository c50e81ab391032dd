/*
 * Runnable that does nothing when run; it holds the preview video activity without ever using it.
 */
package com.elvevex.glitch;

class NoOpPreviewRunnable implements Runnable {
    final PreviewVideoActivity activity;

    NoOpPreviewRunnable(PreviewVideoActivity previewVideoActivity) {
        this.activity = previewVideoActivity;
    }

    @Override
    public void run() {
        //do nothing
    }
}

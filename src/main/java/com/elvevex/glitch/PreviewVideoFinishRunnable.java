package com.elvevex.glitch;

/**
 * "Discard" of the back confirm dialog: closes the video preview.
 */
class PreviewVideoFinishRunnable implements Runnable {
    final PreviewVideoActivity activity;

    PreviewVideoFinishRunnable(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Calls finish directly and does not run the unsaved check again.
        activity.finish();
    }
}

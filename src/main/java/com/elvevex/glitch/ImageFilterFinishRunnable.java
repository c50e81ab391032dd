/*
 * Runnable whose only action, when run, is to finish the held ImageFilterActivity.
 */
package com.elvevex.glitch;

class ImageFilterFinishRunnable implements Runnable {
    final ImageFilterActivity activity;

    ImageFilterFinishRunnable(ImageFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }

}

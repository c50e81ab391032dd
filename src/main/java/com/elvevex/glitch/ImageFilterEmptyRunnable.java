/*
 * Runnable that holds an ImageFilterActivity but does nothing when run.
 */
package com.elvevex.glitch;

class ImageFilterEmptyRunnable implements Runnable {
    final ImageFilterActivity activity;

    ImageFilterEmptyRunnable(ImageFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }

}

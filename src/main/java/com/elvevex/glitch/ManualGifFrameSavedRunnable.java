/*
 * UI-thread step after a frame has been written; it passes the dialog and the next frame number
 * back to the activity's saveFrame.
 */
package com.elvevex.glitch;

class ManualGifFrameSavedRunnable implements Runnable {
    final ManualGifBitmapSaveListener owner;
    final int frameNumber;

    ManualGifFrameSavedRunnable(ManualGifBitmapSaveListener owner, int frameNumber) {
        this.owner = owner;
        this.frameNumber = frameNumber;
    }

    @Override
    public void run() {
        owner.owner.activity.saveFrame(owner.owner.dialog, frameNumber);
    }

}

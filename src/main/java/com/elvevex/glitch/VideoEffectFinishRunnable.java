/*
 * Confirm action for the back-press dialog that finishes the given VideoEffectActivity.
 */
package com.elvevex.glitch;

class VideoEffectFinishRunnable implements Runnable {
    final VideoEffectActivity activity;

    VideoEffectFinishRunnable(VideoEffectActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}

/*
 * No-op action, passed as the "no" choice of the back-press confirm dialog in VideoEffectActivity.
 */
package com.elvevex.glitch;

class EmptyRunnable implements Runnable {
    final VideoEffectActivity activity;

    EmptyRunnable(VideoEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}

/*
 * UI-thread step after the ad closes that calls onPurchaseFinished on the listener's activity.
 */
package com.elvevex.glitch;

class VideoAdLoadedRunnable implements Runnable {
    final VideoAdListener adListener;

    VideoAdLoadedRunnable(VideoAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void run() {
        adListener.activity.onPurchaseFinished();
    }

}

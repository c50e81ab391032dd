package com.elvevex.glitch;

/**
 * Posted to the UI thread by CameraAdListener once the ad closes, so the activity callback runs on
 * the main thread.
 */
class AdLoadedRunnable implements Runnable {
    final CameraAdListener adListener;

    AdLoadedRunnable(CameraAdListener cameraAdListener) {
        this.adListener = cameraAdListener;
    }

    @Override
    public void run() {
        this.adListener.activity.onPurchaseFinished();
    }
}

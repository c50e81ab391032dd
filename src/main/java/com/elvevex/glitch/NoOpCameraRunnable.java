/*
 * Runnable that does nothing when run; it holds the camera filter activity without ever using it.
 */
package com.elvevex.glitch;

class NoOpCameraRunnable implements Runnable {
    final CameraFilterActivity activity;

    NoOpCameraRunnable(CameraFilterActivity cameraFilterActivity) {
        this.activity = cameraFilterActivity;
    }

    @Override
    public void run() {
        //do nothing
    }
}

/*
 * Closes the held camera filter activity by calling its finish method whenever this runnable is
 * run.
 */
package com.elvevex.glitch;

class CameraFilterFinishRunnable implements Runnable {
    final CameraFilterActivity activity;

    CameraFilterFinishRunnable(CameraFilterActivity cameraFilterActivity) {
        this.activity = cameraFilterActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}

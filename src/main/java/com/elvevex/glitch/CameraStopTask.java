package com.elvevex.glitch;

/**
 * Stops the recorder, off the UI thread since ending a recording can take a while.
 */
class CameraStopTask implements Runnable {
    final CameraFilterActivity activity;

    CameraStopTask(CameraFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The recorder may never have been created, for example when the camera failed to open.
        // There is nothing to stop then.
        if (activity.recordFilter != null) {
            activity.recordFilter.stopRecording();
        }
    }
}

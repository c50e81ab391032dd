package com.elvevex.glitch;

import android.view.View;

/**
 * Puts the record controls back to idle on the UI thread once recording ended.
 */
class ResetProgressTask implements Runnable {
    final CameraFilterActivity activity;

    ResetProgressTask(CameraFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // These calls touch views, so this task must run on the UI thread.
        activity.mProgressRecord.setVisibility(View.GONE);
        activity.mRotateCameraButton.setVisibility(View.VISIBLE);
        activity.mMicButton.setVisibility(View.VISIBLE);
        activity.mFlashButton.setVisibility(View.VISIBLE);
        // Zeroed before updateDurationText, so the duration shows "00:00" again.
        activity.recordSeconds = 0;
        activity.updateDurationText();
    }
}

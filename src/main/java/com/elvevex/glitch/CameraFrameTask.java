/*
 * Recording timer tick: it posts the counter update to the UI thread, then resets the record timer
 * when there is no recorder or it has stopped recording.
 */
package com.elvevex.glitch;

import java.util.TimerTask;

class CameraFrameTask extends TimerTask {

  final CameraFilterActivity activity;

  CameraFrameTask(CameraFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.runOnUiThread(new CameraFrameRunnable(this));
    if (activity.recordFilter == null || !activity.recordFilter.isRecording()) {
      activity.resetRecordTimer();
    }
  }
}

/*
 * Adds one second to the activity's recording counter and refreshes the duration label; it is
 * posted to the UI thread by the recording timer task.
 */
package com.elvevex.glitch;

class CameraFrameRunnable implements Runnable {

  final CameraFrameTask task;

  CameraFrameRunnable(CameraFrameTask task) {
    this.task = task;
  }

  @Override
  public void run() {
  	task.activity.recordSeconds++;
  	task.activity.updateDurationText();
  }
}

/*
 * Ties an export dialog to its download task, so that cancelling the dialog by back press or
 * outside touch also cancels the task, passing true to cancel.
 */
package com.elvevex.glitch;

import android.content.DialogInterface;

class MainExportCancelListener implements DialogInterface.OnCancelListener {

  final MainActivity activity;
  final MainActivity.DownloadTask exportTask;

  MainExportCancelListener(MainActivity activity, MainActivity.DownloadTask exportTask) {
    this.activity = activity;
    this.exportTask = exportTask;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    exportTask.cancel(true);
  }
}

/*
 * Handles a list dialog on the main activity: choice 0 launches the camera, choice 1 picks an
 * image, and any other index is ignored.
 */
package com.elvevex.glitch;

import android.content.DialogInterface;

class MainDialogClickListener implements DialogInterface.OnClickListener {

  final MainActivity activity;

  MainDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface i, int idx) {
    if (idx == 0) {
      activity.launchCamera();
    } else if (idx == 1) {
      activity.pickImage();
    }
  }

}

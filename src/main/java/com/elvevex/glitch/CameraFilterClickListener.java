/*
 * Forwards every click on the view it is attached to to the activity's camera switch, with no
 * check of state.
 */
package com.elvevex.glitch;

import android.view.View;

class CameraFilterClickListener implements View.OnClickListener {
    final CameraFilterActivity activity;

    CameraFilterClickListener(CameraFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchCamera();
    }

}

/*
 * Toggles the camera torch on each tap and keeps the activity's torchOn flag and the flash button
 * icon in step with it.
 */
package com.elvevex.glitch;

import android.hardware.Camera;
import android.view.View;

class FlashToggleListener implements View.OnClickListener {
    final CameraFilterActivity activity;

    FlashToggleListener(CameraFilterActivity activity) {
        this.activity = activity;
    }

    /**
     * torchOn is the torch state: false means the next tap turns the torch on.
     */
    @Override
    public void onClick(View v) {
        // Without an open camera the tap does nothing and the flag stays as it is.
        if (activity.camera != null) {
            Camera.Parameters p;
            if (!activity.torchOn) {
                p = activity.camera.getParameters();
                // When the parameters report no flash mode support, the parameter change is
                // skipped, yet the icon still switches and the flag still flips.
                if (activity.hasFlashMode(p)) {
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    activity.camera.setParameters(p);
                }
                activity.mFlashButton.setImageResource(R.drawable.icon_flash_on);
            } else {
                p = activity.camera.getParameters();
                if (activity.hasFlashMode(p)) {
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    activity.camera.setParameters(p);
                }
                activity.mFlashButton.setImageResource(R.drawable.icon_flash_off);
            }
            // The flag flips after either branch, so the next tap takes the other path.
            activity.torchOn = !activity.torchOn;
        }
    }
}

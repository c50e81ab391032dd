package com.elvevex.glitch;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks the camera's preview size.
 */
class CameraSizeHelper {

    /**
     * Sets the supported preview size nearest to width x height; without a list of supported
     * sizes, asks for width x height itself.
     */
    static void setPreviewSize(Camera.Parameters parameters, int width, int height) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            parameters.setPreviewSize(width, height);
            return;
        }
        Camera.Size nearest = sizes.get(0);
        for (Camera.Size size : sizes) {
            // Strict less-than keeps the earlier size on a tie, so list order breaks ties.
            if (Math.abs(size.width - width) + Math.abs(size.height - height)
                    < Math.abs(nearest.width - width) + Math.abs(nearest.height - height)) {
                nearest = size;
            }
        }
        parameters.setPreviewSize(nearest.width, nearest.height);
    }
}

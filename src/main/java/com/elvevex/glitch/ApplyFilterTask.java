/*
 * Builds the image shown after the user applies the activity's selected effect, choosing a route
 * by the effect's render type. For the hex, canvas and pixel types, when the matching glitch
 * object exists, it posts a loading-state task to the UI thread and reads a bitmap from that
 * object. The hex and pixel routes call apply() before reading their result. Any other case takes
 * a bitmap from captureBitmap(). A non-null bitmap goes to setImage, and a null one leads to
 * queueGlUpdate instead.
 */
package com.elvevex.glitch;

import android.graphics.Bitmap;

class ApplyFilterTask implements Runnable {
    /**
     * Shared with the loading tasks, which reach the progress bar and apply button through this
     * field.
     */
    final ImageFilterActivity activity;

    ApplyFilterTask(ImageFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Because of the null check, a hex effect with no hexGlitch fails every typed branch and
        // ends in the final else.
        if (this.activity.selectedEffect.getRenderType() == GlitchType.GLITCH_TYPE_HEX && this.activity.hexGlitch != null) {
            // Only the loading state is posted to the UI thread. The glitch work below runs on
            // whichever thread calls run().
            this.activity.runOnUiThread(new ShowHexLoadingTask(this));
            this.activity.hexGlitch.apply();
            this.activity.currentBitmap = this.activity.hexGlitch.getResult();
            // currentBitmap is overwritten even when the result is null, so a failed apply leaves
            // it null.
            if (this.activity.currentBitmap == null) {
                this.activity.queueGlUpdate();
            } else {
                this.activity.setImage(this.activity.currentBitmap);
            }
        } else if (this.activity.selectedEffect.getRenderType() == GlitchType.GLITCH_TYPE_CANVAS && this.activity.canvasGlitch != null) {
            this.activity.runOnUiThread(new ShowCanvasLoadingTask(this));
            // Unlike the hex and pixel branches, no apply() call comes before reading the canvas
            // bitmap.
            this.activity.currentBitmap = this.activity.canvasGlitch.getBitmap();
            if (this.activity.currentBitmap == null) {
                this.activity.queueGlUpdate();
            } else {
                this.activity.setImage(this.activity.currentBitmap);
            }
        } else if (this.activity.selectedEffect.getRenderType() == GlitchType.GLITCH_TYPE_PIXELS && this.activity.pixelGlitch != null) {
            this.activity.runOnUiThread(new ShowPixelsLoadingTask(this));
            this.activity.pixelGlitch.apply();
            this.activity.currentBitmap = this.activity.pixelGlitch.getResult();
            if (this.activity.currentBitmap == null) {
                this.activity.queueGlUpdate();
            } else {
                this.activity.setImage(this.activity.currentBitmap);
            }
        } else {
            // Other effect types are rendered through the GL pipeline.
            Bitmap bitmap = this.activity.captureBitmap();
            // Only this branch logs a null result, and its bitmap is never stored in
            // currentBitmap.
            if (bitmap == null) {
                this.activity.logException("[apply] render pipeline output = null");
                this.activity.queueGlUpdate();
            } else {
                this.activity.setImage(bitmap);
            }
        }
    }
}

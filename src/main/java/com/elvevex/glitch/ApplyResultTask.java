/*
 * Hands a bitmap produced for a GlQueueTask to the owning activity: a non-null bitmap goes to
 * setImage, while a null one is logged and reported to the user in a short toast.
 */
package com.elvevex.glitch;

import android.graphics.Bitmap;
import android.widget.Toast;

class ApplyResultTask implements Runnable {
    final GlQueueTask owner;
    final Bitmap bitmap;

    ApplyResultTask(GlQueueTask queueTask, Bitmap result) {
        this.owner = queueTask;
        this.bitmap = result;
    }

    @Override
    public void run() {
        if (this.bitmap != null) {
            this.owner.activity.setImage(this.bitmap);
        } else {
            this.owner.activity.logException("[apply] mRenderView.queueEvent = null");
            Toast.makeText(this.owner.activity, R.string.text_an_error, Toast.LENGTH_SHORT).show();
        }

    }
}

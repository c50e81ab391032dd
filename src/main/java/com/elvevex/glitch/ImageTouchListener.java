/*
 * Handles touches on the plain image view for effects drawn without GLES. Depending on the render
 * type, it runs the hex, canvas or pixel glitch and shows the resulting bitmap. GLES effects and
 * any other render type leave the image unchanged.
 */
package com.elvevex.glitch;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ImageTouchListener implements View.OnTouchListener {
    final ImageLoadRunnable host;

    ImageTouchListener(ImageLoadRunnable imageLoadRunnable) {
        this.host = imageLoadRunnable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.host.activity.selectedEffect.usesNonGlesRenderer()) {
            ImageView imageView;
            Bitmap bitmap;
            // The hex glitch ignores where the touch is and reruns on every event, including move
            // and up.
            if (this.host.activity.selectedEffect.getRenderType() == GlitchType.GLITCH_TYPE_HEX) {
                this.host.activity.hexGlitch.apply();
                imageView = this.host.activity.mImageView;
                bitmap = this.host.activity.hexGlitch.getResult();
            } else if (this.host.activity.selectedEffect.getRenderType() == GlitchType.GLITCH_TYPE_CANVAS) {
                float x = motionEvent.getX() / view.getWidth();
                float y = motionEvent.getY() / view.getHeight();
                this.host.activity.canvasGlitch.onTouch(x, y, motionEvent.getAction());
                imageView = this.host.activity.mImageView;
                bitmap = this.host.activity.canvasGlitch.getBitmap();
            } else if (this.host.activity.selectedEffect.getRenderType() != GlitchType.GLITCH_TYPE_PIXELS) {
                return true;
            } else {
                // The pixel glitch gets normalized coordinates (0.25 for x=270 on a 1080-wide
                // view) and the action, then applies and returns its result.
                float x = motionEvent.getX() / view.getWidth();
                float y = motionEvent.getY() / view.getHeight();
                this.host.activity.pixelGlitch.setCursor(x, y, motionEvent.getAction());
                this.host.activity.pixelGlitch.apply();
                imageView = this.host.activity.mImageView;
                bitmap = this.host.activity.pixelGlitch.getResult();
            }
            imageView.setImageBitmap(bitmap);
        }
        // Every event is consumed even when nothing is drawn, so the view keeps receiving the rest
        // of the gesture.
        return true;
    }
}

/*
 * Turns touches on the GL surface into filter input. The point goes to the GLES filter, a redraw
 * is requested, and the selected effect stores either the filter's rotation matrix or the touch
 * point.
 */
package com.elvevex.glitch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.gpufilter.ModelRenderer;

class GlSurfaceTouchListener implements View.OnTouchListener {
    final ImageLoadRunnable host;

    GlSurfaceTouchListener(ImageLoadRunnable imageLoadRunnable) {
        this.host = imageLoadRunnable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Coordinates become fractions of the view size, so a touch at x=540 on a 1080-wide view
        // gives 0.5.
        float x = motionEvent.getX() / view.getWidth();
        float y = motionEvent.getY() / view.getHeight();
        this.host.activity.glesFilter.setResolution(x, y, motionEvent.getAction());
        this.host.activity.gpuImage.requestRender();
        Effect processor = this.host.activity.selectedEffect.getProcessor();
        // Swappable effects require glesFilter to be a ModelRenderer, because the cast fails
        // otherwise.
        if (this.host.activity.selectedEffect.isSwappable()) {
            processor.setModelMatrix(((ModelRenderer) this.host.activity.glesFilter).getRotationMatrix());
        } else {
            processor.setDefaultPosition(new PointF(x, y));
        }
        // Returning true consumes the gesture, so move and up events keep arriving.
        return true;
    }
}

/*
 * Touch handler for the GIF render view that moves the effect centre to the touched point and
 * records that point on the effect's processor.
 */
package com.elvevex.glitch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.elvevex.glitch.effects.TransformRenderer;
import com.elvevex.glitch.effect.Effect;

class RenderTouchListener implements View.OnTouchListener{
    final ManualGifSetupRunnable setup;

    RenderTouchListener(ManualGifSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();

        // Converts the touch to view fractions, with y flipped so it grows from the bottom edge. A
        // touch at (180, 320) on a 720x1280 view gives 0.25 and 0.75.
        float xFraction = x / view.getWidth();
        float yFraction = 1 - y / view.getHeight();
        setup.activity.glFilter.setCenterImmediate(xFraction, yFraction, motionEvent.getAction());
        setup.activity.mRenderView.requestRender();

        Effect effect = setup.activity.effectType.getProcessor();
        // Swappable effects need glFilter to be a TransformRenderer; for those the processor
        // stores the renderer's model matrix, while the others store the plain centre point.
        if (setup.activity.effectType.isSwappable()) {
            effect.setModelMatrix(((TransformRenderer) setup.activity.glFilter).getModelMatrix());
        } else {
            effect.setDefaultPosition(new PointF(xFraction, yFraction));
        }

        // Returning true consumes the event so later move and up events keep arriving here.
        return true;
    }
}

/*
 * Turns each touch on a view into coordinates from 0 to 1 with the origin at the bottom left. It
 * hides the tutorial view and passes the point to the current filter and to the selected effect.
 */
package com.elvevex.glitch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effects.TransformRenderer;

class CameraTouchListener implements View.OnTouchListener {
    final CameraFilterActivity activity;

    CameraTouchListener(CameraFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.mTutorialView.setVisibility(View.GONE);
        float normalizedX, normalizedY, glX;

        normalizedX = event.getX();
        normalizedY = event.getY();

        // X is divided by the view width, so a touch at x=270 in a 1080-wide view gives 0.25;
        // y=480 in a 1920-high view becomes 1 - 0.25 = 0.75.
        glX = normalizedX / view.getWidth();
        // Flip the vertical axis so that the origin is at the bottom
        normalizedY = 1.0F - normalizedY / view.getHeight();

        if (activity.currentFilter != null) {
            activity.currentFilter.setCenterImmediate(glX, normalizedY, event.getAction());
        }

        Effect ef = activity.selectedEffect.getProcessor();

        // Swappable effects take the current filter's model matrix, which requires currentFilter
        // to be a TransformRenderer; other effects get the touch point as their default position.
        if (activity.selectedEffect.isSwappable()) {
            TransformRenderer trans = (TransformRenderer) activity.currentFilter;
            ef.setModelMatrix(trans.getModelMatrix());
        } else {
            ef.setDefaultPosition(new PointF(glX, normalizedY));
        }

        // Returning true consumes the event, so the later moves and the release of the same
        // gesture keep arriving here.
        return true;
    }
}

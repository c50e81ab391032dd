package com.elvevex.glitch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effects.TransformRenderer;

/**
 * In touch mode, pressing starts or continues recording and lifting pauses it; every touch also
 * moves the effect center.
 */
class VideoEffectTouchListener implements View.OnTouchListener {
    final VideoEffectActivity activity;

    VideoEffectTouchListener(VideoEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.touchMode) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (activity.player != null && activity.videoEncoder != null) {
                    if (activity.player.e() instanceof b.a.a.f.f_2) {
                        ((b.a.a.f.f_2) activity.player.e()).B();
                    }
                    // y() appears to mean the encoder is paused: the first press starts it, later
                    // presses resume it.
                    if (!activity.videoEncoder.y()) {
                        activity.videoEncoder.C();
                    } else {
                        activity.videoEncoder.B();
                    }
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (activity.player != null && activity.videoEncoder != null) {
                    if (activity.player.e() instanceof b.a.a.f.f_2) {
                        ((b.a.a.f.f_2) activity.player.e()).z();
                    }
                    if (activity.videoEncoder.y()) {
                        activity.videoEncoder.z();
                        activity.videoEncoder.r();
                    }
                }
            }

            // Using a pro effect without premium is flagged for a later prompt, not blocked.
            if (!PremiumBaseActivity.isPremium && activity.currentEffect.isPro()) {
                activity.proRequested = true;
            }
        }

        float x = event.getX();
        float y = event.getY();

        // normalize to 0..1 with the Y axis flipped to GL orientation
        float normalizedX = x / v.getWidth();
        // Example: a touch at y=0 on a 1000 px view gives 1.0, the top in GL space.
        float normalizedY = 1 - y / v.getHeight();

        activity.renderer.setCenterImmediate(normalizedX, normalizedY, event.getAction());
        Effect config = activity.currentEffect.getProcessor();
        // Swappable effects take the renderer's model matrix; others take a center point.
        if (activity.currentEffect.isSwappable()) {
            if (activity.renderer instanceof TransformRenderer) {
                config.setModelMatrix(((TransformRenderer) activity.renderer).getModelMatrix());
            }
        } else {
            config.setCenter(new PointF(normalizedX, normalizedY));
        }

        // Always consumes the event so move and up events keep coming.
        return true;
    }

}

/*
 * Touch handler on the video render view. In touch mode, presses drive both the player's
 * VideoInput and the recorder; outside touch mode, touches only move the effect. Each event's
 * position is normalized for the filter centre and stored in the current effect's settings, as a
 * model matrix or as a default position.
 */
package com.elvevex.glitch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effects.TransformRenderer;

import cn.ezandroid.ezfilter.video.VideoInput;

/**
 * In touch mode, pressing starts or continues recording and lifting, or a cancelled touch, pauses
 * it; every touch also moves the effect center.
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
                // While the player or the encoder is still null, touches skip starting and
                // stopping playback and recording.
                if (activity.player != null && activity.videoEncoder != null) {
                    if (activity.player.getStartPointRender() instanceof VideoInput) {
                        ((VideoInput) activity.player.getStartPointRender()).start();
                    }
                    // The first press starts the recording, later presses resume it.
                    if (!activity.videoEncoder.isRecording()) {
                        activity.videoEncoder.startRecording();
                    } else {
                        activity.videoEncoder.resumeRecording();
                    }
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                if (activity.player != null && activity.videoEncoder != null) {
                    if (activity.player.getStartPointRender() instanceof VideoInput) {
                        ((VideoInput) activity.player.getStartPointRender()).pause();
                    }
                    if (activity.videoEncoder.isRecording()) {
                        activity.videoEncoder.pauseRecording();
                        activity.videoEncoder.requestRender();
                    }
                }
            }

            // Without premium, an animated effect in touch mode sets proRequested on every touch
            // event, including moves, not only presses.
            if (!PremiumBaseActivity.isPremium && activity.currentEffect.isAnimated()) {
                activity.proRequested = true;
            }
        }

        float x = event.getX();
        float y = event.getY();

        // normalize to 0..1 with the Y axis flipped to GL orientation
        float normalizedX = x / v.getWidth();
        // For example, a touch at (270, 480) on a 1080x1920 view gives (0.25, 0.75).
        float normalizedY = 1 - y / v.getHeight();

        // The raw event action goes to the filter along with the point.
        activity.filter.setCenterImmediate(normalizedX, normalizedY, event.getAction());
        Effect config = activity.currentEffect.getProcessor();
        // Swappable effects store the renderer's model matrix, but only when the filter is a
        // TransformRenderer; other effects store the touch point itself.
        if (activity.currentEffect.isSwappable()) {
            if (activity.filter instanceof TransformRenderer) {
                config.setModelMatrix(((TransformRenderer) activity.filter).getModelMatrix());
            }
        } else {
            config.setDefaultPosition(new PointF(normalizedX, normalizedY));
        }

        // Returning true consumes the event, so this view keeps receiving the rest of the gesture.
        return true;
    }

}

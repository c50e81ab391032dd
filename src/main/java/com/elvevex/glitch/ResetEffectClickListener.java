package com.elvevex.glitch;

import android.app.Dialog;
import android.view.View;

/**
 * Clears the current effect back to none from a confirmation dialog, then closes that dialog.
 */
class ResetEffectClickListener implements View.OnClickListener {
    final VideoEffectActivity activity;
    final Dialog dialog;

    ResetEffectClickListener(VideoEffectActivity videoEffectActivity, Dialog dialog) {
        this.activity = videoEffectActivity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Both flags are set before selectEffect so that any code selectEffect runs already sees
        // touch mode.
        this.activity.touchMode = true;
        this.activity.allVideoMode = false;
        // EFFECT_TYPE_NONE carries a plain Effect and no GIF mode, so the image renders
        // unmodified.
        this.activity.selectEffect(EffectType.EFFECT_TYPE_NONE);
        // Controls are rebuilt after the selection changes, so they match NONE rather than the
        // previous effect.
        this.activity.setupRenderer();
        this.dialog.dismiss();
    }
}

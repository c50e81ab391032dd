/*
 * Handles the "all video" choice in the mode dialog. It sets allVideoMode, clears touchMode,
 * resets to no effect, rebuilds the renderer and closes the dialog.
 */
package com.elvevex.glitch;

import android.app.Dialog;
import android.view.View;

class SelectAllVideoClickListener implements View.OnClickListener {
    final VideoEffectActivity activity;
    final Dialog dialog;

    SelectAllVideoClickListener(VideoEffectActivity act, Dialog dlg) {
        this.activity = act;
        this.dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        activity.allVideoMode = true;
        activity.touchMode = false;
        // Runs before setupRenderer, so it does nothing while player is still null.
        activity.selectEffect(EffectType.EFFECT_TYPE_NONE);
        activity.setupRenderer();
        dialog.dismiss();
    }
}

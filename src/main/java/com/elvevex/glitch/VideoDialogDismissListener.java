/*
 * Click handler that only dismisses the given dialog; onClick does not use the VideoEffectActivity
 * it holds.
 */
package com.elvevex.glitch;

import android.app.Dialog;
import android.view.View;

class VideoDialogDismissListener implements View.OnClickListener {
    final VideoEffectActivity activity;
    final Dialog dialog;

    VideoDialogDismissListener(VideoEffectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}

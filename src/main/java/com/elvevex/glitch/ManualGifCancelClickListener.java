/*
 * Cancel handler for GIF saving. Clearing savingGif makes ManualGifBitmapSaveListener drop later
 * frames, and then the dialog is dismissed.
 */
package com.elvevex.glitch;

import android.app.Dialog;
import android.view.View;

class ManualGifCancelClickListener implements View.OnClickListener {
    final ManualGifActivity activity;
    final Dialog dialog;

    ManualGifCancelClickListener(ManualGifActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.savingGif = false;
        dialog.dismiss();
    }

}

/*
 * Click handler for a dialog's confirm button: it runs the optional action, then dismisses the
 * dialog, which must be non-null.
 */
package com.elvevex.glitch.ads;

import android.app.Dialog;
import android.view.View;

final class OkClickListener implements View.OnClickListener {

    final Runnable action;
    final Dialog dialog;

    OkClickListener(Runnable action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (action != null) {
            action.run();
        }
        dialog.dismiss();
    }
}

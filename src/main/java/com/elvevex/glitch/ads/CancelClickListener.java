/*
 * Click handler for a dialog's cancel button that runs an optional action first and then dismisses
 * the dialog.
 */
package com.elvevex.glitch.ads;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    final Runnable action;
    final Dialog dialog;

    CancelClickListener(Runnable action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (action != null) {
            action.run();
        }

        // Dismissal happens even when action is null, but dialog itself must be non-null.
        dialog.dismiss();
    }
}

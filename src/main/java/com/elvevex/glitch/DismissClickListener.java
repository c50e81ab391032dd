/*
 * Click handler that closes the dialog it was given at construction whenever the view it is
 * attached to is clicked.
 */
package com.elvevex.glitch;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PremiumBaseActivity activity;
    final Dialog dialog;

    DismissClickListener(PremiumBaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

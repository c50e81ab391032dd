/*
 * Click handler that only dismisses the given dialog; onClick does not use the PremiumBaseActivity
 * it holds.
 */
package com.elvevex.glitch;

import android.app.Dialog;
import android.view.View;

class RateDialogDismissListener implements View.OnClickListener {
    final PremiumBaseActivity activity;
    final Dialog dialog;

    RateDialogDismissListener(PremiumBaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}

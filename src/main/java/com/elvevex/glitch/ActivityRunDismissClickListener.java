/*
 * Click handler that starts the premium purchase on the held activity and then dismisses the given
 * dialog, in that order, on each tap.
 */
package com.elvevex.glitch;

import android.app.Dialog;
import android.view.View;

class ActivityRunDismissClickListener implements View.OnClickListener {
    final PremiumBaseActivity activity;
    final Dialog dialog;

    ActivityRunDismissClickListener(PremiumBaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.purchasePremium();
        dialog.dismiss();
    }

}

/*
 * Handles a click by dismissing the activity's unlock dialog, without starting a purchase or
 * loading an ad.
 */
package com.elvevex.glitch;

import android.view.View;

class PanelDismissClick implements View.OnClickListener {
    final PremiumBaseActivity panel;

    PanelDismissClick(PremiumBaseActivity activity) {
        this.panel = activity;
    }

    @Override
    public void onClick(View p) {
        this.panel.unlockDialog.dismiss();
    }
}

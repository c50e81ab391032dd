/*
 * Handles a click by starting the premium purchase through the activity and then dismissing the
 * unlock dialog.
 */
package com.elvevex.glitch;

import android.view.View;

class PanelCloseClick implements View.OnClickListener {
    final PremiumBaseActivity panel;

    PanelCloseClick(PremiumBaseActivity activity) {
        this.panel = activity;
    }

    @Override
    public void onClick(View p) {
        this.panel.purchasePremium();
        this.panel.unlockDialog.dismiss();
    }
}

/*
 * Calls the editor's restorePreviousPurchase on any click of its view; the clicked view itself is
 * not inspected.
 */
package com.elvevex.glitch;

import android.view.View;

class ShowFiltersClickListener implements View.OnClickListener {
    final PremiumBaseActivity editor;

    ShowFiltersClickListener(PremiumBaseActivity premiumBaseActivity) {
        this.editor = premiumBaseActivity;
    }

    @Override
    public void onClick(View view) {
        this.editor.restorePreviousPurchase();
    }
}

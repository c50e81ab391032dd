/*
 * Opens the editor's purchase dialog on any click of its view; the clicked view itself is not
 * inspected.
 */
package com.elvevex.glitch;

import android.view.View;

class EditButtonClickListener implements View.OnClickListener {
    final PremiumBaseActivity editor;

    EditButtonClickListener(PremiumBaseActivity premiumBaseActivity) {
        this.editor = premiumBaseActivity;
    }

    @Override
    public void onClick(View view) {
        this.editor.showPurchaseDialog();
    }
}

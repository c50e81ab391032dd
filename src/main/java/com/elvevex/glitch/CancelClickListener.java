/*
 * Handles the cancel button of the premium unlock flow by showing a loading label, disabling the
 * button against repeat presses, and asking the activity to load an ad.
 */
package com.elvevex.glitch;

import android.view.View;
import android.widget.Button;

class CancelClickListener implements View.OnClickListener {
    final PremiumBaseActivity panel;
    final Button cancelButton;

    CancelClickListener(PremiumBaseActivity activity, Button button) {
        this.panel = activity;
        this.cancelButton = button;
    }

    @Override
    public void onClick(View ignored) {
        this.cancelButton.setText(R.string.loading_ad);
        this.cancelButton.setEnabled(false);
        this.panel.showLoadingAd(new CancelProgressCallback(this));
    }
}

/*
 * Click handler that asks the held PremiumBaseActivity to restore a previous purchase each time
 * its view is tapped.
 */
package com.elvevex.glitch;

import android.view.View;

class ActivityActionClickListener implements View.OnClickListener {
    final PremiumBaseActivity activity;

    ActivityActionClickListener(PremiumBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.restorePreviousPurchase();
    }

}

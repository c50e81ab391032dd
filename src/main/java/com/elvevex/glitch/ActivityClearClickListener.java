/*
 * Click handler that calls sendFeedbackEmail on the held PremiumBaseActivity with a null argument
 * each time its view is tapped.
 */
package com.elvevex.glitch;

import android.view.View;

class ActivityClearClickListener implements View.OnClickListener {
    final PremiumBaseActivity activity;

    ActivityClearClickListener(PremiumBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendFeedbackEmail(null);
    }

}

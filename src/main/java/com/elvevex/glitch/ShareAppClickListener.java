/*
 * Click handler that passes the held PremiumBaseActivity to MediaHelper.shareApp each time its
 * view is tapped.
 */
package com.elvevex.glitch;

import android.view.View;

import com.elvevex.glitch.ads.MediaHelper;

class ShareAppClickListener implements View.OnClickListener {
    final PremiumBaseActivity activity;

    ShareAppClickListener(PremiumBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaHelper.shareApp(activity);
    }

}

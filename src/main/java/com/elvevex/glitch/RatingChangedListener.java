/*
 * Handles a rating from the rate dialog. Above 3 it calls MediaHelper.rateApp. At 3 or below it
 * shows a toast, starts a feedback email and commits rated=true to the package-named preferences.
 * For example, 3.5 goes to rating and 3.0 to feedback, and the dialog is dismissed either way.
 */
package com.elvevex.glitch;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;
import android.widget.Toast;

import com.elvevex.glitch.ads.MediaHelper;

class RatingChangedListener implements RatingBar.OnRatingBarChangeListener {
    final PremiumBaseActivity activity;
    final Dialog dialog;

    RatingChangedListener(PremiumBaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating > 3) {
            MediaHelper.rateApp(activity);
        } else {
            Toast.makeText(activity, "Please give us your feedback!".toUpperCase(), Toast.LENGTH_SHORT).show();
            activity.sendFeedbackEmail("");
            activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit()
                    .putBoolean("rated", true).commit();
        }
        dialog.dismiss();
    }

}

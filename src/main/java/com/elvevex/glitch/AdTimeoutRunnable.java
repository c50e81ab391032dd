/*
 * When run, dismisses the given activity's loading dialog if one exists and is still on screen;
 * otherwise it does nothing.
 */
package com.elvevex.glitch;

class AdTimeoutRunnable implements Runnable {

    final PremiumBaseActivity activity;

    AdTimeoutRunnable(PremiumBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}

/*
 * Reacts to the ad started by CancelClickListener. Whether the ad loads or fails, the button gets
 * its Cancel label back and is enabled again. When the ad closes while the activity is still
 * alive, DismissAndFinishTask is posted.
 */
package com.elvevex.glitch;

import com.elvevex.glitch.ads.AdCallback;

class CancelProgressCallback implements AdCallback {
    final CancelClickListener holder;

    CancelProgressCallback(CancelClickListener listener) {
        this.holder = listener;
    }

    @Override
    public void onAdLoaded() {
        this.holder.cancelButton.setText("Cancel");
        this.holder.cancelButton.setEnabled(true);
    }

    @Override
    public void onAdFailedToLoad() {
        this.holder.cancelButton.setText("Cancel");
        this.holder.cancelButton.setEnabled(true);
    }

    @Override
    public void onAdClosed() {
        if (this.holder.panel.isFinishing()) {
            return;
        }
        this.holder.panel.runOnUiThread(new DismissAndFinishTask(this));

    }
}

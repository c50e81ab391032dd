/*
 * Runs on the UI thread once the ad closes: it dismisses the unlock dialog, then calls
 * onPurchaseFinished on the same activity.
 */
package com.elvevex.glitch;

class DismissAndFinishTask implements Runnable {
    final CancelProgressCallback callback;

    DismissAndFinishTask(CancelProgressCallback progressCallback) {
        this.callback = progressCallback;
    }

    @Override
    public void run() {
        this.callback.holder.panel.unlockDialog.dismiss();
        this.callback.holder.panel.onPurchaseFinished();
    }
}

/*
 * Posted by AdLoadListener after an ad closes; it calls the activity's onPurchaseFinished on the
 * UI thread.
 */
package com.elvevex.glitch;

class ReloadAdRunnable implements Runnable {
    final AdLoadListener listener;

    ReloadAdRunnable(AdLoadListener adLoadListener) {
        this.listener = adLoadListener;
    }

    @Override
    public void run() {
        this.listener.activity.onPurchaseFinished();
    }
}

/*
 * Runnable that, when run, passes its ImageLoadRunnable owner's activity to
 * MediaHelper.runOnUiSafely and then finishes that activity, in that order.
 */
package com.elvevex.glitch;

import com.elvevex.glitch.ads.MediaHelper;

class ActivityFinishRunnable implements Runnable {
    final ImageLoadRunnable owner;

    ActivityFinishRunnable(ImageLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MediaHelper.runOnUiSafely(owner.activity);
        owner.activity.finish();
    }

}

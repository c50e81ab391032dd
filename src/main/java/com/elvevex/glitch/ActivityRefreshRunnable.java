/*
 * Runnable that, when run, asks its ImageLoadRunnable owner's activity to update its image layout.
 */
package com.elvevex.glitch;

class ActivityRefreshRunnable implements Runnable {
    final ImageLoadRunnable owner;

    ActivityRefreshRunnable(ImageLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.updateImageLayout();
    }

}

/*
 * UI-thread follow-up to ImageFilterLoadRunnable that selects the no-effect entry, hides the
 * progress bar and sets pendingUpdate back to true.
 */
package com.elvevex.glitch;

import android.view.View;

class ImageFilterPostLoadRunnable implements Runnable {
    final ImageFilterLoadRunnable owner;

    ImageFilterPostLoadRunnable(ImageFilterLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.selectEffect(EffectType.EFFECT_TYPE_NONE);
        owner.activity.mLoadingProgressBar.setVisibility(View.GONE);
        owner.activity.pendingUpdate = true;
    }

}

/*
 * Runnable that hides the loading progress bar, re-enables the apply button and selects the
 * no-effect entry on the held activity.
 */
package com.elvevex.glitch;

import android.view.View;

class ImageFilterUiRunnable implements Runnable {
    final ImageFilterActivity activity;

    ImageFilterUiRunnable(ImageFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mLoadingProgressBar.setVisibility(View.GONE);
        activity.mApplyButton.setEnabled(true);

        activity.selectEffect(EffectType.EFFECT_TYPE_NONE);

    }

}

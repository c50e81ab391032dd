/*
 * Calls the image filter activity's watchAnAd for clicks on the watch-ad text. The debouncing base
 * class drops a repeat click that follows too closely, so a burst of taps makes one call.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WatchAdClickListener extends DebouncingOnClickListener {
    final ImageFilterActivity_ViewBinding binding;
    final ImageFilterActivity activity;

    WatchAdClickListener(ImageFilterActivity_ViewBinding binding, ImageFilterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.watchAnAd();
    }
}

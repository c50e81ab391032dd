package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that asks the image screen to go back to the original image.
 */
class ResetClickListener extends DebouncingOnClickListener {
    final ImageFilterActivity_ViewBinding binding;
    final ImageFilterActivity activity;

    ResetClickListener(ImageFilterActivity_ViewBinding binding, ImageFilterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class lets a burst of taps trigger only one reset.
        activity.resetImage();
    }
}

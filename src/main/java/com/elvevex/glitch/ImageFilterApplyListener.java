package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that asks the image screen to apply the current effect.
 */
class ImageFilterApplyListener extends DebouncingOnClickListener {
    final ImageFilterActivity_ViewBinding binding;
    final ImageFilterActivity activity;

    ImageFilterApplyListener(ImageFilterActivity_ViewBinding binding, ImageFilterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing drops a second click that comes right after the first, so a double tap
        // applies once.
        activity.applyPhoto();
    }
}

/*
 * Save button handler for the preview screen. The butterknife debouncing base stops rapid double
 * taps from starting two saves, and doClick calls saveToGallery().
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewSaveClick extends DebouncingOnClickListener {
     final PreviewImageAndGifActivity_ViewBinding binding;
     final PreviewImageAndGifActivity activity;

    PreviewSaveClick(PreviewImageAndGifActivity_ViewBinding binding, PreviewImageAndGifActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View ignored) {
        this.activity.saveToGallery();
    }
}

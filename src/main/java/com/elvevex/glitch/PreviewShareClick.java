/*
 * Share button handler for the preview screen. Its butterknife debouncing base drops repeat taps
 * that arrive too quickly, and doClick calls the activity's buttonShare().
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewShareClick extends DebouncingOnClickListener {
     final PreviewImageAndGifActivity_ViewBinding binding;
     final PreviewImageAndGifActivity activity;

    PreviewShareClick(PreviewImageAndGifActivity_ViewBinding binding, PreviewImageAndGifActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View ignored) {
        this.activity.buttonShare();
    }
}

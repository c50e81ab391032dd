/*
 * Edit button handler for the preview screen. The butterknife debouncing base drops rapid repeat
 * taps before doClick, which then calls the activity's editPhoto().
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewEditClick extends DebouncingOnClickListener {
    final PreviewImageAndGifActivity_ViewBinding binding;
    final PreviewImageAndGifActivity activity;

    PreviewEditClick(PreviewImageAndGifActivity_ViewBinding binding, PreviewImageAndGifActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View ignored) {
        this.activity.editPhoto();
    }
}

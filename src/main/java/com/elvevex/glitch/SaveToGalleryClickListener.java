/*
 * Forwards clicks on the preview screen's save control to the activity's saveToGallery. The
 * debouncing base class ignores a click that comes right after another, so one burst saves once.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveToGalleryClickListener extends DebouncingOnClickListener {
    final PreviewVideoActivity_ViewBinding binding;
    final PreviewVideoActivity activity;

    SaveToGalleryClickListener(PreviewVideoActivity_ViewBinding binding, PreviewVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.saveToGallery();
    }
}

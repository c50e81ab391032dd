/*
 * Forwards a debounced click to the image filter activity's save-image action; the binding
 * reference is stored with the activity but never read here.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener {
    final ImageFilterActivity_ViewBinding binding;
    final ImageFilterActivity activity;

    SaveClickListener(ImageFilterActivity_ViewBinding imageFilterActivity_ViewBinding, ImageFilterActivity imageFilterActivity) {
        this.binding = imageFilterActivity_ViewBinding;
        this.activity = imageFilterActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.saveImage();
    }
}

/*
 * Forwards a debounced click on its view to the image filter activity's manual GIF action; the
 * stored binding reference is kept but never read.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManualGifClickListener extends DebouncingOnClickListener {
    final ImageFilterActivity_ViewBinding binding;
    final ImageFilterActivity activity;

    ManualGifClickListener(ImageFilterActivity_ViewBinding imageFilterActivity_ViewBinding, ImageFilterActivity imageFilterActivity) {
        this.binding = imageFilterActivity_ViewBinding;
        this.activity = imageFilterActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.goToManualGif();
    }
}

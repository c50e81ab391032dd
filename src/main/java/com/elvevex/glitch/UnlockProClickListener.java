/*
 * Forwards a debounced click to the image filter activity's unlock-pro action; the binding
 * reference is stored alongside the activity but never read in this class.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnlockProClickListener extends DebouncingOnClickListener {
    final ImageFilterActivity_ViewBinding binding;
    final ImageFilterActivity imageFilterActivity;

    UnlockProClickListener(ImageFilterActivity_ViewBinding imageFilterActivity_ViewBinding, ImageFilterActivity imageFilterActivity) {
        this.binding = imageFilterActivity_ViewBinding;
        this.imageFilterActivity = imageFilterActivity;
    }

    @Override
    public void doClick(View view) {
        this.imageFilterActivity.unlockPro();
    }
}

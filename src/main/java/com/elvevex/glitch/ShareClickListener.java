/*
 * Forwards clicks on the preview screen's share control to the activity's buttonShare. The
 * debouncing base class drops a click that comes right after another, so one burst shares once.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {
    final PreviewVideoActivity_ViewBinding binding;
    final PreviewVideoActivity activity;

    ShareClickListener(PreviewVideoActivity_ViewBinding binding, PreviewVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.buttonShare();
    }

}

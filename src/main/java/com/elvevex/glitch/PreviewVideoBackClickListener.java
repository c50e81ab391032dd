/*
 * Forwards clicks on the preview screen's back control to the activity's back method. The
 * debouncing base class ignores a click that comes right after another, so back runs once per
 * burst.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewVideoBackClickListener extends DebouncingOnClickListener {
    final PreviewVideoActivity_ViewBinding binding;
    final PreviewVideoActivity activity;

    PreviewVideoBackClickListener(PreviewVideoActivity_ViewBinding binding, PreviewVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }

}

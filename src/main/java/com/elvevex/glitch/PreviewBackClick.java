/*
 * Back button handler for the preview screen. The butterknife base class ignores repeat clicks
 * until it re-enables itself, and only then does doClick call the activity's back().
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewBackClick extends DebouncingOnClickListener {
    final PreviewImageAndGifActivity_ViewBinding binding;
    final PreviewImageAndGifActivity activity;

    PreviewBackClick(PreviewImageAndGifActivity_ViewBinding binding, PreviewImageAndGifActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View ignored) {
        this.activity.back();
    }
}

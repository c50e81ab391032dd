/*
 * Forwards a debounced click to the preview video activity's edit action; the binding is stored
 * but not read.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * DebouncingOnClickListener calls doClick only for clicks it does not treat as rapid repeats.
 */
class EditVideoClickListener extends DebouncingOnClickListener {
    final PreviewVideoActivity_ViewBinding binding;
    final PreviewVideoActivity activity;

    EditVideoClickListener(PreviewVideoActivity_ViewBinding previewVideoActivity_ViewBinding, PreviewVideoActivity previewVideoActivity) {
        this.binding = previewVideoActivity_ViewBinding;
        this.activity = previewVideoActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.editVideo();
    }
}

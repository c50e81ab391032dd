/*
 * Back button handler for the video effect screen. The butterknife debouncing base filters rapid
 * repeats, then doClick calls back().
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoBackClick extends DebouncingOnClickListener {
    final VideoEffectActivity_ViewBinding binding;
    final VideoEffectActivity activity;

    VideoBackClick(VideoEffectActivity_ViewBinding binding, VideoEffectActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View ignored) {
        this.activity.back();
    }
}

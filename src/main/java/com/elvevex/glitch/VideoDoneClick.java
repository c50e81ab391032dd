/*
 * Done button handler for the video effect screen. The butterknife debouncing base drops quick
 * repeat taps, then doClick calls done().
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDoneClick extends DebouncingOnClickListener {
    final VideoEffectActivity_ViewBinding binding;
    final VideoEffectActivity activity;

    VideoDoneClick(VideoEffectActivity_ViewBinding binding, VideoEffectActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View ignored) {
        this.activity.done();
    }
}

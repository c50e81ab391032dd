/*
 * Unlock button handler for the video effect screen. The butterknife debouncing base suppresses
 * rapid repeats, then doClick calls unlockPro().
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoUnlockProClick extends DebouncingOnClickListener {
     final VideoEffectActivity_ViewBinding binding;
     final VideoEffectActivity activity;

    VideoUnlockProClick(VideoEffectActivity_ViewBinding binding, VideoEffectActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.unlockPro();
    }
}

/*
 * Handles the watch-ad button on the video effect screen. The butterknife debouncing base drops
 * rapid repeats, and doClick calls watchAnAd().
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoWatchAdClick extends DebouncingOnClickListener {
    final VideoEffectActivity_ViewBinding binding;
    final VideoEffectActivity activity;

    VideoWatchAdClick(VideoEffectActivity_ViewBinding binding, VideoEffectActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View ignored) {
        this.activity.watchAnAd();
    }
}

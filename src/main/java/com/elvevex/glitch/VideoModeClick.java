/*
 * Mode button handler for the video effect screen. After butterknife's debouncing base lets a
 * click through, doClick opens showModeDialog().
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoModeClick extends DebouncingOnClickListener {
    final VideoEffectActivity_ViewBinding binding;
    final VideoEffectActivity activity;

    VideoModeClick(VideoEffectActivity_ViewBinding binding, VideoEffectActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        this.activity.showModeDialog();
    }
}

/*
 * Forwards clicks on its view to VideoEffectActivity.hideFilters(). The debouncing base class
 * discards repeated clicks in quick succession, so rapid taps do not each trigger it.
 */
package com.elvevex.glitch;

import android.view.View;

class HideFiltersAction extends butterknife.internal.DebouncingOnClickListener {
    final VideoEffectActivity_ViewBinding binding;
    final VideoEffectActivity activity;

    HideFiltersAction(VideoEffectActivity_ViewBinding videoEffectActivity_ViewBinding, VideoEffectActivity videoEffectActivity) {
        this.binding = videoEffectActivity_ViewBinding;
        this.activity = videoEffectActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.hideFilters();
    }
}

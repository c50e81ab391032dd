/*
 * Adapter callback that forwards each effect chosen in the effect list to the video activity's
 * selectEffect.
 */
package com.elvevex.glitch;

import com.elvevex.glitch.adapter.EffectAdapter;

class VideoEffectFilterSelectedListener implements EffectAdapter.OnEffectSelectedListener {
    final VideoEffectActivity activity;

    VideoEffectFilterSelectedListener(VideoEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectSelected(EffectType type) {
        activity.selectEffect(type);
    }

}

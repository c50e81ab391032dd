/*
 * Bridges EffectAdapter selection events to ImageFilterActivity.selectEffect, passing the chosen
 * EffectType through unchanged.
 */
package com.elvevex.glitch;

import com.elvevex.glitch.adapter.EffectAdapter;

class EffectSelectedListener implements EffectAdapter.OnEffectSelectedListener {
    final ImageFilterActivity activity;

    EffectSelectedListener(ImageFilterActivity imageFilterActivity) {
        this.activity = imageFilterActivity;
    }

    @Override
    public void onEffectSelected(EffectType effectType) {
        this.activity.selectEffect(effectType);
    }
}

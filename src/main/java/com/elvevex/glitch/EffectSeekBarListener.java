/*
 * Maps a seek bar position onto a parameter's range and reports every change to the editor as a
 * float, including changes not made by the user, since fromUser is ignored.
 */
package com.elvevex.glitch;

import android.widget.SeekBar;

import com.elvevex.glitch.effect.EffectParam;

class EffectSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PremiumBaseActivity editor;
    final EffectParam effectParam;
    final float range;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    EffectSeekBarListener(PremiumBaseActivity premiumBaseActivity, EffectParam param, float range) {
        this.editor = premiumBaseActivity;
        this.effectParam = param;
        this.range = range;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        double minValue = this.effectParam.getFirst();
        // Progress is treated as a percentage of range: with getFirst() 0.5, range 2 and progress
        // 25, the value is 0.5 + 25*2/100 = 1.0.
        double offset = progress * this.range / 100.0f;
        float value = (float) (minValue + offset);
        this.effectParam.setValue(Double.valueOf(value));
        this.editor.onFloatParamChanged(this.effectParam.getName(), value);
    }
}

/*
 * Forwards a row click to the adapter's listener with the effect captured for that row. The
 * listener is read at click time, so a null listener drops the click.
 */
package com.elvevex.glitch.adapter;

import android.view.View;

import com.elvevex.glitch.EffectType;

class EffectClickListener implements View.OnClickListener {

    final EffectType effect;
    final EffectAdapter adapter;


    EffectClickListener(EffectAdapter adapter, EffectType effect) {
        this.adapter = adapter;
        this.effect = effect;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onEffectSelected(effect);
        }
    }

}

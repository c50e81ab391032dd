/*
 * Forwards each effect picked in the effect adapter straight to the camera filter activity, which
 * applies it.
 */
package com.elvevex.glitch;

import com.elvevex.glitch.adapter.EffectAdapter;

class CameraFilterEffectListener implements EffectAdapter.OnEffectSelectedListener {

  final CameraFilterActivity activity;

  CameraFilterEffectListener(CameraFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onEffectSelected(EffectType effectType) {
  	activity.applyEffect(effectType);
  }
}

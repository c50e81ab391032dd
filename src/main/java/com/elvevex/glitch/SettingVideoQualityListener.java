/*
 * Turns the id of the checked quality button into the number PrefUtils stores, and saves it on
 * every change.
 */
package com.elvevex.glitch;

import android.widget.RadioGroup;

import com.elvevex.glitch.ads.PrefUtils;

/**
 * Stores the video export quality choice: 0 normal, 2 best, 1 for any other id.
 */
class SettingVideoQualityListener implements RadioGroup.OnCheckedChangeListener {
  final SettingActivity activity;

  SettingVideoQualityListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int id) {
    int quality;
    if (id == R.id.video_quality_normal) {
      quality = 0;
    } else if (id == R.id.video_quality_best) {
      quality = 2;
    } else {
      // This branch covers video_quality_good and any other id, matching how SettingActivity shows
      // stored values it does not know as good.
      quality = 1;
    }
    PrefUtils.setVideoBitrate(activity, quality);
  }
}

/*
 * Saves the image resolution chosen in a radio group: the normal button stores 0, the best button
 * stores 2, and any other checked id stores 1, through PrefUtils.
 */
package com.elvevex.glitch;

import android.widget.RadioGroup;

import com.elvevex.glitch.ads.PrefUtils;

class SettingImageResListener implements RadioGroup.OnCheckedChangeListener {

  final SettingActivity activity;

  SettingImageResListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int id) {
    int quality;
    if (id == R.id.image_res_normal) {
      quality = 0;
    } else if (id == R.id.image_res_best) {
      quality = 2;
    } else {
      // Any id other than the two named buttons, including a third option, falls through to the
      // middle level 1.
      quality = 1;
    }
    PrefUtils.setImageResolution(activity, quality);
  }
}

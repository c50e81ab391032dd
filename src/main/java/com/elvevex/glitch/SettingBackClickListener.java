/*
 * Debounced click handler that sends a click to SettingActivity.back(); DebouncingOnClickListener
 * calls doClick and drops repeated clicks that arrive too quickly.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingBackClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  SettingBackClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}

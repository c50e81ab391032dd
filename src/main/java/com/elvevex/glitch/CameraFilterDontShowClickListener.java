/*
 * Debounced click handler that sends a click to CameraFilterActivity.dontshowAgain();
 * DebouncingOnClickListener calls doClick and drops repeated clicks that arrive too quickly.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraFilterDontShowClickListener extends DebouncingOnClickListener {
  final CameraFilterActivity_ViewBinding binding;
  final CameraFilterActivity activity;

  CameraFilterDontShowClickListener(CameraFilterActivity_ViewBinding binding, CameraFilterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.dontshowAgain();
  }
}

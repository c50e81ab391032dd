/*
 * Debounced click handler that sends a click to CameraFilterActivity.back();
 * DebouncingOnClickListener calls doClick and drops clicks that arrive in quick succession.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraFilterBackClickListener extends DebouncingOnClickListener {
  final CameraFilterActivity_ViewBinding binding;
  final CameraFilterActivity activity;

  CameraFilterBackClickListener(CameraFilterActivity_ViewBinding binding, CameraFilterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}

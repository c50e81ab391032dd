/*
 * Debounced click handler that sends a click to MainActivity.photo(); DebouncingOnClickListener
 * calls doClick and drops repeated clicks that arrive too quickly.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainPhotoClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  MainPhotoClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.photo();
  }
}

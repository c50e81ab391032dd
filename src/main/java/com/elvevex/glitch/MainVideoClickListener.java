/*
 * Debounced click handler that sends a click to MainActivity.video(); DebouncingOnClickListener
 * calls doClick and drops repeated clicks that arrive too quickly.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainVideoClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  MainVideoClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.video();
  }
}

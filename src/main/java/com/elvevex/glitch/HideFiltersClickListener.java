/*
 * A debounced click handler that, on each accepted click, calls hideFilters on the
 * ImageFilterActivity given at construction, which it holds together with its view binding.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HideFiltersClickListener extends DebouncingOnClickListener {
  final ImageFilterActivity_ViewBinding binding;

  final ImageFilterActivity activity;

  HideFiltersClickListener(ImageFilterActivity_ViewBinding binding, ImageFilterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    activity.hideFilters();
  }
}

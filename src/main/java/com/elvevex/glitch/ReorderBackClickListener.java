/*
 * Click handler for the reorder screen's back button. DebouncingOnClickListener drops rapid repeat
 * clicks and calls doClick, which sends the activity back.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReorderBackClickListener extends DebouncingOnClickListener {

  final ReorderEffectsActivity_ViewBinding binding;
  final ReorderEffectsActivity activity;

  ReorderBackClickListener(ReorderEffectsActivity_ViewBinding binding,
      ReorderEffectsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}

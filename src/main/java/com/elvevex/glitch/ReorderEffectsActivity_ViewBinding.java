/*
 * Gives the reorder screen its draggable category list and wires the back button to a click
 * listener for the activity. The button is kept so unbind can clear its listener, and nulling the
 * target makes a second unbind throw.
 */
package com.elvevex.glitch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevex.glitch.drag.DragRecyclerView;

/**
 * Binds the reorder screen's list and back button; every id must be in the layout.
 */
public class ReorderEffectsActivity_ViewBinding implements Unbinder {
  private ReorderEffectsActivity target;

  private View backButton;

  public ReorderEffectsActivity_ViewBinding(final ReorderEffectsActivity target, View source) {
    this.target = target;

    View view;
    // The list view must really be a DragRecyclerView, or this typed lookup fails.
    target.mCategoryList = Utils.findRequiredViewAsType(source, R.id.list_category, "field 'mCategoryList'", DragRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_back, "method 'back'");
    backButton = view;
    view.setOnClickListener(new ReorderBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ReorderEffectsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryList = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}

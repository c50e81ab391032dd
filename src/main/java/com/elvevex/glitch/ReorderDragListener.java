/*
 * Persists the effect category order while the user drags list items. Only moves change anything:
 * the moved entry is taken out at its old index and inserted at its new index. The whole list is
 * then written to Paper under "category_order". For example, [3,1,2] moved from 0 to 2 becomes
 * [1,2] and then [1,2,3]. Removals and in-progress moves are ignored.
 */
package com.elvevex.glitch;

import io.paperdb.Paper;

import java.util.List;

import com.elvevex.glitch.drag.DragListener;

class ReorderDragListener implements DragListener {

  final ReorderEffectsActivity activity;
  final List categoryOrder;

  ReorderDragListener(ReorderEffectsActivity activity, List categoryOrder) {
    this.activity = activity;
    this.categoryOrder = categoryOrder;
  }

  @Override
  public void onItemRemoved(int position) {

  }

  @Override
  public void onItemMoved(int fromPosition, int toPosition) {
    // The int argument picks remove(int), the by-index overload; the cast requires the list to
    // hold Integer values.
    Integer category = (Integer) categoryOrder.remove(fromPosition);
    categoryOrder.add(toPosition, category);
    Paper.book().write("category_order", categoryOrder);
  }

  @Override
  public void onMove(int fromPosition, int toPosition) {

  }
}

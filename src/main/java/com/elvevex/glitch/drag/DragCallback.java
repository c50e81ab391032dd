/*
 * ItemTouchHelper callback that turns drag and swipe gestures into DragListener calls. A drag is
 * tracked across onMove steps in fromPosition and toPosition, where -1 means no drag is in
 * progress. The first step fixes the start, and every step updates the target and forwards onMove.
 * When the helper returns to idle, onSelectedChanged reports the whole move once with onItemMoved
 * and resets both fields. A swipe fades the row as it moves and reports onItemRemoved, and
 * clearView restores the alpha.
 */
package com.elvevex.glitch.drag;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class DragCallback extends ItemTouchHelper.Callback {

    private DragListener listener;
    private int fromPosition = -1;
    private int toPosition = -1;

    private boolean longPressDragEnabled = true;
    private boolean swipeEnabled = true;

    /**
     * The listener is used without null checks, so it must be non-null.
     */
    DragCallback(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                  boolean isCurrentlyActive) {
        // action state 1 is swipe: fade the item out as it moves sideways
        if (actionState == 1) {
            // For example, a 400px-wide row swiped by dX = -100 gets alpha 1 - 0.25 = 0.75, which
            // reaches 0 at a full width.
            final float absFraction = Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(1 - absFraction);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // action state 0 is idle: report the finished move once
        if (actionState == 0
                && fromPosition != -1
                && toPosition != -1) {
            listener.onItemMoved(fromPosition, toPosition);
            fromPosition = -1;
            toPosition = -1;
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the swipe fade, because a reused view would otherwise keep its faded alpha.
        viewHolder.itemView.setAlpha(1f);
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemRemoved(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                     RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The move is refused when the two holders show different view types.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int fromAdapterPosition = viewHolder.getAdapterPosition();
        // Only the first step of a drag sets the start, so a long drag keeps its origin while
        // toPosition follows each step.
        if (fromPosition == -1) {
            fromPosition = fromAdapterPosition;
        }
        toPosition = target.getAdapterPosition();
        // The listener gets this step's positions, not the drag's origin.
        listener.onMove(fromAdapterPosition, toPosition);
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // drag: up | down | left | right, no swipe
            final int dragFlags = 15;
            // Grid rows never swipe, whatever swipeEnabled says, because their swipe flags are 0.
            final int swipeFlags = 0;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        } else {
            // drag: up | down, swipe: start | end
            final int dragFlags = 3;
            final int swipeFlags = 48;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The field starts true and nothing in this class changes it.
        return longPressDragEnabled;
    }
}

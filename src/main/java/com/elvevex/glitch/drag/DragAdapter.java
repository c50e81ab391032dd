/*
 * Base RecyclerView adapter for lists that can be reordered by drag and shortened by swipe.
 * DragCallback reports gestures through the DragListener methods. Each drag step calls onMove,
 * which only moves the views. The drop calls onItemMoved once, which reorders the backing list,
 * and a swipe calls onItemRemoved. Each event is also forwarded to an optional outside
 * DragListener. The list passed in is kept by reference and shared with getItems.
 */
package com.elvevex.glitch.drag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class DragAdapter extends RecyclerView.Adapter implements
        DragController, DragListener {

    private DragRecyclerView recyclerView;
    private DragListener dragListener;
    private final Context context;
    private List items;
    private boolean dragEnabled = true;

    public DragAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemRemoved(int position) {
        // The item is taken out of the list before notifyItemRemoved runs and before the listener hears
        // of it, so both of them see the shortened list.
        items.remove(position);
        notifyItemRemoved(position);
        if (dragListener != null) {
            dragListener.onItemRemoved(position);
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        List records = getItems();
        // For example, dragging B from 1 to 3 in [A,B,C,D]: remove(1) gives [A,C,D], then add(3,B)
        // gives [A,C,D,B]. That matches where the view already sits, so no notify is needed.
        records.add(toPosition, records.remove(fromPosition));
        if (dragListener != null) {
            dragListener.onItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void setRecyclerView(DragRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void setDragState(int dragState) {
        // This writes a static field, so the state is shared by every DragViewHolder.
        DragViewHolder.dragState = dragState;
    }

    public void setDragEnabled(boolean isEnabled) {
        // Only toggles swipe-to-remove, and setRecyclerView must have been called first.
        recyclerView.getTouchHelperCallback().setSwipeEnabled(isEnabled);
    }

    public List getItems() {
        return items;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (dragListener != null) {
            dragListener.onMove(fromPosition, toPosition);
        }
        notifyItemMoved(fromPosition, toPosition);
    }
}

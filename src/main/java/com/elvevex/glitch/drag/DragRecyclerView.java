package com.elvevex.glitch.drag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

/**
 * A RecyclerView whose items a long press drags: given a DragAdapter, it attaches a DragCallback
 * through an ItemTouchHelper and hands itself to the adapter.
 */
public class DragRecyclerView extends RecyclerView {

    private DragCallback touchHelperCallback;

    /**
     * This two-argument constructor is the one used when inflating from XML.
     */
    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Only a DragAdapter gets drag support; any other adapter behaves as in a plain
        // RecyclerView.
        if (adapter instanceof DragAdapter) {
            DragAdapter dragAdapter = (DragAdapter) adapter;
            touchHelperCallback = new DragCallback(dragAdapter);
            new ItemTouchHelper(touchHelperCallback).attachToRecyclerView(this);
            dragAdapter.setRecyclerView(this);
        }
    }

    /**
     * Null until a DragAdapter has been set.
     */
    public DragCallback getTouchHelperCallback() {
        return touchHelperCallback;
    }
}

/*
 * Lets a drag controller receive its DragRecyclerView and a drag state value.
 */
package com.elvevex.glitch.drag;

public interface DragController {

    void setRecyclerView(DragRecyclerView recyclerView);

    void setDragState(int dragState);
}

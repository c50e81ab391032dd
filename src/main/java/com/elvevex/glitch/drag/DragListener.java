/*
 * Gesture events: per-step moves, a removal, and the finished move.
 */
package com.elvevex.glitch.drag;

public interface DragListener {

    void onMove(int fromAdapterPosition, int toAdapterPosition);

    void onItemRemoved(int position);

    void onItemMoved(int fromPosition, int toPosition);
}

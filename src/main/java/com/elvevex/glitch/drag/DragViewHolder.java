/*
 * Base view holder for draggable rows; subclasses handle clicks and long clicks, and dragState is
 * shared by all holders.
 */
package com.elvevex.glitch.drag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class DragViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener,
        View.OnLongClickListener {

    public static int dragState;

    protected DragViewHolder(View itemView) {
        super(itemView);
    }
}

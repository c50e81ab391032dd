/*
 * Feeds the category reorder list. The drag base class holds the categories passed in, and each
 * row is inflated from list_item_category to show one category's label. The holder answers taps
 * with nothing, so the rows exist only to be dragged into a new order.
 */
package com.elvevex.glitch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevex.glitch.drag.DragAdapter;
import com.elvevex.glitch.drag.DragViewHolder;

import java.util.List;

/**
 * The reorder screen's rows, one per effect category.
 */
class CategoryAdapter extends DragAdapter {

    CategoryAdapter(Context context, List<EffectCategory> categories) {
        super(context, categories);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself. The
        // layout's root must be a TextView, because the holder casts itemView to one.
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryViewHolder) holder).name.setText(((EffectCategory) getItems().get(position)).getLabel());
    }

    static class CategoryViewHolder extends DragViewHolder {
        final TextView name;

        CategoryViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView;
        }

        /**
         * A tap on a row does nothing; only the row's place in the list matters.
         */
        @Override
        public void onClick(View view) {
        }

        /** The drag itself starts from the list's own long-press detection. */
        @Override
        public boolean onLongClick(View view) {
            return false;
        }
    }
}

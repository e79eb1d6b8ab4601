/*
 * Binds a list of text items into RecyclerView rows, leaving out the entry at index 0, and passes
 * each row tap with its item to one shared listener. The list and listener come in through the
 * constructor, and ItemViewHolder fills each row when it is bound.
 */
package com.elnodex.smartskyposlib.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.smartskyposlib.R;

import androidx.annotation.NonNull;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The full list, including the entry at index 0 that no row shows.
     */
    public List<Item> items;
    public final ItemClickListener listener;

    /**
     * text is what rows and the field display; value is not read here and reaches the listener
     * only as part of the item.
     */
    public static class Item {
        public String text;
        public Object value;
    }

    public static interface ItemClickListener {
        void onItemClick(View view, Item item);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Looks up the row's views on every bind instead of keeping them in the holder, hides the
         * icon, sets the name and installs a click handler for this item, replacing the one from
         * the row's previous use.
         */
        public void bind(final Item item, final ItemClickListener listener) {
            final ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
            final ImageView ivArrow = itemView.findViewById(R.id.ivArrow);
            final TextView tvName = itemView.findViewById(R.id.tvName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, item);
                }
            });

            ivIcon.setVisibility(View.GONE);

            tvName.setText(item.text);
        }

        public void recycle() {

        }
    }

    /**
     * Keeps a reference to the caller's list, not a copy.
     */
    public ItemAdapter(List<Item> items, final ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Position i maps to list index i + 1: with three items, positions 0 and 1 show items 1 and 2.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The first item is skipped; it is shown in the input field
        final Item item = items.get(i + 1);

        ((ItemViewHolder) holder).bind(item, listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.elnodex_item_input, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewHolder) holder).recycle();
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // One less than the list size, so the shift in onBindViewHolder never reads past the end;
        // a one-item list gives zero rows.
        return items.size() - 1;
    }
}

/*
 * A LinearLayout holding one button per entry. bind rebuilds the buttons and chooses the starting
 * page. A click changes the current page and notifies the listener, and getResolvedText reads the
 * current entry's value.
 */
package com.lorririo.sdk.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Map;

import com.lorririo.sdk.config.Item;

/**
 * The order sheet's pages: one button per entry of the order's data source (its title); the picked page is the
 * current one, and its content is the text the sheet shares and tracks.
 */
public class PagerView extends LinearLayout {
    public interface GridListener {
        void onPageSelected(int position);
    }

    /**
     * Empty until bind is called, so before then getResolvedText gives null and getCurrentPage
     * gives 0.
     */
    private List<Map.Entry<String, String>> entries = java.util.Collections.emptyList();
    private int currentPage;
    private GridListener listener;

    public PagerView(Context context) {
        super(context);
    }

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the source's pages; the page titled as the reference is current, else the first. */
    public void bind(Item.DataSource source, String reference) {
        entries = source.getEntries();
        // Reset before the loop, so a new source never keeps an index beyond its own size.
        currentPage = 0;
        removeAllViews();
        for (int i = 0; i < entries.size(); i++) {
            // With duplicate titles the last match wins; a null reference matches none and leaves
            // page 0.
            if (entries.get(i).getKey().equals(reference))
                currentPage = i;
            // A per-iteration copy, because the click lambda needs an effectively final index.
            int position = i;
            Button page = new Button(getContext());
            page.setText(entries.get(i).getKey());
            page.setOnClickListener(view -> select(position));
            addView(page);
        }
    }

    private void select(int position) {
        // Only the index changes; the buttons themselves are not updated.
        currentPage = position;
        if (listener != null)
            listener.onPageSelected(position);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The current page's content, or null without pages. */
    public String getResolvedText() {
        return entries.isEmpty() ? null : entries.get(currentPage).getValue();
    }

    public void setGridListener(GridListener listener) {
        this.listener = listener;
    }
}

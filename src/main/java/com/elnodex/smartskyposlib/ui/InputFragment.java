/*
 * Shows a read-only selector: the first entry of a caller-supplied item list appears in a text
 * field and the rest in a vertical list, with an optional extra line of text. Callers hand over
 * the label, extra text, items and click listener through the setters, and the view draws them in
 * onViewCreated or on refresh. Taps on the field and on list rows all reach the same listener
 * together with the chosen item.
 */
package com.elnodex.smartskyposlib.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elnodex.smartskyposlib.R;

import app.payment.PaymentView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class InputFragment extends Fragment {
    /**
     * State written by the setters and read by onViewCreated and refresh; items needs at least one
     * entry before either of them draws.
     */
    public String inputText;
    @Nullable
    public String additionalText;
    public ArrayList<ItemAdapter.Item> items;
    public ItemAdapter.ItemClickListener itemListener;

    /**
     * View references looked up in onCreateView; they stay null until it runs, so showInput and
     * refresh work only once the view exists.
     */
    public ViewGroup container;
    public TextView inputLabel;
    public TextInputLayout inputLayout;
    public TextInputEditText inputEdit;
    public TextView additionalView;
    public TextView commentView;
    public RecyclerView itemList;

    public PaymentView callback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host context must implement PaymentView; any other context throws ClassCastException
        // here.
        this.callback = (PaymentView) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.elnodex_fragment_input, container, false);

        this.container = root.findViewById(R.id.elnodexClPos2);
        this.inputLabel = root.findViewById(R.id.elnodexTvInput);
        this.inputLayout = root.findViewById(R.id.elnodexTilMain);
        this.inputEdit = root.findViewById(R.id.elnodexTiedMain);
        this.commentView = root.findViewById(R.id.elnodexTvComment);
        this.itemList = root.findViewById(R.id.elnodexRvItems);
        this.additionalView = root.findViewById(R.id.elnodexTvAdditional);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fixed transition name lets a shared-element transition match this layout with a view
        // that carries the same name.
        ViewCompat.setTransitionName(container, "clPos");

        itemList.setLayoutManager(new LinearLayoutManager(requireContext()));

        // showInput reads items and needs at least its first entry. After the system recreates this
        // fragment the setters have not run yet, so drawing waits for refresh.
        if (items != null) {
            showInput(inputText, additionalText, items, itemListener);
        }
    }

    public void setAdditionalText(@Nullable String additionalText) {
        this.additionalText = additionalText;
    }

    public void setItems(ArrayList<ItemAdapter.Item> items) {
        this.items = items;
    }

    public void setItemListener(ItemAdapter.ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    /**
     * Draws the given arguments directly without storing them in the fields, so a later refresh
     * redraws the stored field values instead.
     */
    public final void showInput(
            final String inputText,
            @Nullable final String additionalText,
            final ArrayList<ItemAdapter.Item> items,
            final ItemAdapter.ItemClickListener listener
    ) {
        inputLabel.setText(inputText);

        additionalView.setText(additionalText);
        // Only the comment row is hidden when there is no extra text; the extra text view stays
        // visible and shows null as empty text.
        if(null == additionalText) {
            commentView.setVisibility(View.GONE);
        }
        else {
            commentView.setVisibility(View.VISIBLE);
        }

        // TYPE_NULL keeps the field from taking typed text, so it works as a selector that reports
        // taps.
        inputEdit.setInputType(InputType.TYPE_NULL);
        inputLayout.setSuffixText(null);

        // The first item is shown in the input field, the rest in the list
        final ItemAdapter.Item item = items.get(0);

        // items.get(0) above throws IndexOutOfBoundsException on an empty list.
        inputEdit.setText(item.text);

        // A tap on an unfocused field can first just move focus to it, so gaining focus also
        // reports the first item to the listener.
        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b) {
                    // 떠나는 포커스
                    return;
                }

                listener.onItemClick(view, item);
            }
        });

        inputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, item);
            }
        });

        // A new adapter on each call; with items A, B and C the field shows A and the list rows
        // show B and C.
        final ItemAdapter adapter = new ItemAdapter(items, listener);

        itemList.setAdapter(adapter);
    }

    /**
     * Redraws from the values the setters stored.
     */
    public void refresh() {
        showInput(inputText, additionalText, items, itemListener);
    }
}

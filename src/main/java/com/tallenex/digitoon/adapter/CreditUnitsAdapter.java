/*
 * Shows credit options as a single-choice radio list sorted by price, cheapest first, and exposes
 * the chosen one through getSelectedItem. The adapter holds the selected position. Tapping a row
 * updates that position and asks RecyclerView to rebind the old and new rows, and bind checks a
 * radio only when its row equals that position. Position 0 is selected from the start, so after
 * sorting the cheapest item is the default.
 */
package com.tallenex.digitoon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.model.CreditItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CreditUnitsAdapter extends RecyclerView.Adapter<CreditUnitsAdapter.CreditViewHolder> {

    private List<CreditItem> creditItems;
    /**
     * Index into the sorted list; it starts at 0, which after sort is the cheapest item.
     */
    private int selectedRadioPosition = 0;

    public CreditUnitsAdapter(List<CreditItem> creditItems) {
        this.creditItems = creditItems;
        // Collections.sort orders the passed list in place, so the caller's list is reordered as
        // well.
        sort();
    }

    private void sort() {
        if (creditItems == null)
            return;

        Collections.sort(creditItems, new Comparator<CreditItem>() {
            @Override
            public int compare(CreditItem o1, CreditItem o2) {
                // Ascending by price: prices 500 and 200 give 300, so the 200 item comes first.
                return o1.getPrice() - o2.getPrice();
            }
        });
    }

    /**
     * Needs a non-empty list; with no items, the get at index 0 throws.
     */
    public CreditItem getSelectedItem() {
        return creditItems.get(selectedRadioPosition);
    }

    @Override
    public CreditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit, parent, false));
    }

    @Override
    public void onBindViewHolder(CreditViewHolder holder, int position) {
        holder.bind(creditItems.get(position));
    }

    @Override
    public int getItemCount() {
        return creditItems.size();
    }

    class CreditViewHolder extends RecyclerView.ViewHolder {

        private final RadioButton mRadioButton;
        private final TextView tvTitle;


        CreditViewHolder(View itemView) {
            super(itemView);
            mRadioButton = (RadioButton) itemView.findViewById(R.id.item_credit_radio);
            tvTitle = (TextView) itemView.findViewById(R.id.item_credit_title);

            itemView.setOnClickListener(new OnCreditClickListener());
        }

        void bind(CreditItem item) {

            tvTitle.setText(item.getTitle());

            // Both branches are needed because a recycled holder still carries the checked state
            // of the row it showed before.
            if (selectedRadioPosition == getAdapterPosition()) {
                mRadioButton.setChecked(true);
            } else {
                mRadioButton.setChecked(false);
            }

        }

        void itemSelected() {

            // Example: with row 0 selected, tapping row 2 sets the field to 2, then rebinds row 0,
            // which now unchecks, and row 2, which now checks.
            int oldSelectedPosition = selectedRadioPosition;
            selectedRadioPosition = getAdapterPosition();

            notifyItemChanged(oldSelectedPosition);
            notifyItemChanged(selectedRadioPosition);

        }

        private class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                itemSelected();
            }
        }

        private class OnCreditClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                itemSelected();
            }
        }

    }


}

/*
 * Shows active subscriptions in a RecyclerView, one data-bound row each. The adapter owns a
 * private copy of the rows, which swapData replaces all at once. Each bind formats the row's added
 * and expiry dates into display strings, stores them back on the ActiveSub model, and then hands
 * the model to the layout binding. A row's deactivate button sends the row's id and purchase type
 * to the ActiveSubListener given at construction, and the divider is hidden under the last row.
 */
package com.tallenex.digitoon.presentation.setting.activesubs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.ActiveSub;
import com.tallenex.digitoon.databinding.ActiveSubsItemBinding;
import com.tallenex.digitoon.util.CalendarTool;
import com.tallenex.digitoon.util.helper.StringHelperKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActiveSubsAdapter extends RecyclerView.Adapter<ActiveSubsAdapter.ActiveSubsViewHolder> {

    private ActiveSubListener listener;
    /**
     * Owned copy of the rows. It starts empty and is never reassigned, only cleared and refilled.
     */
    private List<ActiveSub> activeSubsList = new ArrayList<>();

    ActiveSubsAdapter(ActiveSubListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given rows into the owned list and redraws everything. A null argument is
     * ignored, so the previous rows stay.
     */
    public void swapData(List<ActiveSub> activeSubs) {
        if (activeSubs != null) {
            activeSubsList.clear();
            activeSubsList.addAll(activeSubs);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        activeSubsList.clear();
    }

    @NonNull
    @Override
    public ActiveSubsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ActiveSubsViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.active_subs_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveSubsViewHolder activeSubsViewHolder, int i) {
        activeSubsViewHolder.onBind(activeSubsList.get(i));
    }

    @Override
    public int getItemCount() {
        return activeSubsList == null ? 0 : activeSubsList.size();
    }

    class ActiveSubsViewHolder extends RecyclerView.ViewHolder {

        ActiveSubsItemBinding binding;

        ActiveSubsViewHolder(ActiveSubsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void onBind(ActiveSub activeSubMock) {
            if (activeSubMock == null) {
                return;
            }

            // Purchase type 24 gets the cancel-auto-renew label, and every other type gets the
            // plain deactivate label.
            if (activeSubMock.getPurchaseType() == 24) {
                binding.deactivateSub.setText(R.string.cancel_auto_renew);
            } else {
                binding.deactivateSub.setText(R.string.deactivate_sub);
            }

            // The lambda captures this row's model, so a recycled holder's button reports
            // whichever row was bound to it last.
            binding.deactivateSub.setOnClickListener((view) -> listener.deactiveSub(activeSubMock.getId(), activeSubMock.getPurchaseType()));

            if (activeSubMock.getDateAdded() == null) {
                binding.activeSubCreatedTime.setVisibility(View.GONE);
            } else {
                Date convertedAddedTime = StringHelperKt.convertToDate(activeSubMock.getDateAdded());
                if (convertedAddedTime != null) {
                    // The formatted date is written onto the model, not the view; the layout reads
                    // it through setActiveSub at the end. If convertToDate returns null, the model
                    // field is left as it was.
                    activeSubMock.setConvertedAddedDate("از " + new CalendarTool(convertedAddedTime).getIranianDate());
                }
            }
            if (activeSubMock.getExpireTime() == null) {
                binding.activeSubExpireTime.setVisibility(View.GONE);
            } else {
                Date convertedExpireTime = StringHelperKt.convertToDate(activeSubMock.getExpireTime());
                if (convertedExpireTime != null) {
                    activeSubMock.setConvertedExpireDated(" تا " + new CalendarTool(convertedExpireTime).getIranianDate());
                }
            }

            // The deactivate button is shown only for rows with auto recharge on.
            binding.deactivateSub.setVisibility(activeSubMock.getAutoRecharge() ? View.VISIBLE : View.GONE);

            // Compared against the list size, so only the final row (e.g. position 4 of 5) drops
            // its divider.
            if (getAdapterPosition() == activeSubsList.size() - 1) {
                binding.divider.setVisibility(View.GONE);
            } else {
                binding.divider.setVisibility(View.VISIBLE);
            }

            binding.setActiveSub(activeSubMock);
        }
    }
}

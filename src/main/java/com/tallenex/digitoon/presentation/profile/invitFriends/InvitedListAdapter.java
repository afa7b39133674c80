/*
 * Feeds a RecyclerView a list of invited people, one data-bound row each. setInvitedList swaps in
 * a new list and redraws everything, while clearList empties the held list in place and reports
 * the removed range.
 */
package com.tallenex.digitoon.presentation.profile.invitFriends;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.InvitedPerson;
import com.tallenex.digitoon.databinding.InvitedListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class InvitedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<InvitedPerson> invitedList = new ArrayList<>();

    InvitedListAdapter() {
    }

    public void setInvitedList(List<InvitedPerson> data) {
        if (data == null) {
            return;
        }
        // Keeps the caller's list object rather than a copy, so a later clearList empties that
        // same object. A null list is ignored and the current rows stay.
        invitedList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        InvitedListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.invited_list_item, viewGroup, false);
        return new CategoryListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        ((CategoryListViewHolder) holder).onBind(index);
    }

    @Override
    public int getItemCount() {
        return invitedList == null ? 0 : invitedList.size();
    }

    class CategoryListViewHolder extends RecyclerView.ViewHolder {

        private InvitedPerson invited;
        private InvitedListItemBinding binding;

        CategoryListViewHolder(InvitedListItemBinding listItemBinding) {
            super(listItemBinding.getRoot());
            this.binding = listItemBinding;
        }

        void onBind(int index) {
            this.invited = invitedList.get(index);
            // Each row binds the InvitedPerson at its position; null entries are not passed to the
            // binding.
            if (invited != null) binding.setInvitedPerson(invited);
        }
    }

    public void clearList() {
        // The size is read before clearing because the removal notice needs the old count: 5 rows
        // give notifyItemRangeRemoved(0, 5).
        int size = invitedList.size();
        invitedList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }
}

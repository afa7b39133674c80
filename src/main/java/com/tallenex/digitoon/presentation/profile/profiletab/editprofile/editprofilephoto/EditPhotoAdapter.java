/*
 * Shows a list of predefined avatars in a RecyclerView, one data-bound item per avatar, and
 * forwards a tap on an item's image to the AvailableAvatarClickListener given at construction.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile.editprofilephoto;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AvailableAvatar;
import com.tallenex.digitoon.databinding.EditDialogPhotoItemBinding;

import java.util.ArrayList;
import java.util.List;

public class EditPhotoAdapter extends RecyclerView.Adapter<EditPhotoAdapter.PhotoViewHolder> {

    private List<AvailableAvatar> avatarList = new ArrayList<>();
    private AvailableAvatarClickListener listener;

    EditPhotoAdapter(AvailableAvatarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the list only while it is still empty. Once it holds data, later calls are ignored and
     * the first list stays. A null argument is ignored too.
     */
    public void swapData(List<AvailableAvatar> availableAvatars) {
        if (availableAvatars != null && avatarList.isEmpty()) {
            avatarList.addAll(availableAvatars);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        EditDialogPhotoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.edit_dialog_photo_item, viewGroup, false);
        return new PhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder photoViewHolder, int i) {
        photoViewHolder.onBind(avatarList.get(i));
    }

    @Override
    public int getItemCount() {
        return avatarList == null ? 0 : avatarList.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public EditDialogPhotoItemBinding binding;

        PhotoViewHolder(EditDialogPhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A null avatar leaves whatever the binding held from an earlier bind. The click handler
         * is still attached and passes that null to the listener.
         */
        public void onBind(AvailableAvatar availableAvatar) {
            if (availableAvatar != null) {
                binding.setAvailableAvatar(availableAvatar);
            }
            binding.avatarImage.setOnClickListener(v -> {
                listener.onClick(availableAvatar);
            });

        }
    }
}

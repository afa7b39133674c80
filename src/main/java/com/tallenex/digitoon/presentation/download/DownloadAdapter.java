/*
 * Lists the user's downloads in a grid, with one download_item row per DownloadModel. Rows can
 * start playback, delete a finished file or stop one in progress, each through
 * DownloadedItemListener. The first time the adapter receives entries, swapData fills the list
 * directly; after that it diffs against each new list by file id. updateItem redraws a single
 * entry when its progress changes, and each bind picks the row's layout and click handlers from
 * the model's status code.
 */
package com.tallenex.digitoon.presentation.download;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.databinding.DownloadItemBinding;
import com.tallenex.digitoon.downloadmanager.DownloadModel;

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
    /**
     * Starts as the adapter's own ArrayList, but after the first diffed update it is the very list
     * object the caller passed to swapData.
     */
    private List<DownloadModel> downloadModels;
    private DownloadedItemListener listener;

    DownloadAdapter(DownloadedItemListener listener) {
        this.listener = listener;
        downloadModels = new ArrayList<>();
    }

    public void swapData(List<DownloadModel> downloadModelList) {
        // A null list changes nothing. An empty adapter takes the first list wholesale: with 0
        // held and 5 arriving, five rows appear through one full refresh.
        if (downloadModelList != null && downloadModels.isEmpty()) {
            downloadModels.addAll(downloadModelList);
            notifyDataSetChanged();
        }
        else if (downloadModelList != null){
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return downloadModels.size();
                }

                @Override
                public int getNewListSize() {
                    return downloadModelList.size();
                }

                // Rows count as the same entry when their file ids match, so a download that moves
                // within the list is dispatched as a move rather than a remove and an insert.
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return downloadModels.get(oldItemPosition).getFileId().equals(
                            downloadModelList.get(newItemPosition).getFileId());
                }

                // With the same file id, a row whose models are unequal by equals, such as after a
                // progress change, gets a change notice.
                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return downloadModels.get(oldItemPosition).equals(
                            downloadModelList.get(newItemPosition));
                }
            });

            // The diff is computed against the old list first. The reference is replaced before
            // dispatching so that getItemCount already reports the new size while the updates are
            // applied.
            downloadModels = downloadModelList;

            result.dispatchUpdatesTo(this);
        }
    }

    void updateItem(DownloadModel model) {
        // The position comes from indexOf, so finding the entry among those held depends on
        // DownloadModel.equals.
        notifyItemChanged(downloadModels.indexOf(model));
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DownloadItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.download_item, parent, false);
        return new DownloadViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return downloadModels.size();
    }

    class DownloadViewHolder extends RecyclerView.ViewHolder {
        DownloadItemBinding binding;
        int index;

        DownloadViewHolder(DownloadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * index is stored before checkDownloadState, because the stop listener created there
         * captures it.
         */
        void onBind(int position) {
            index = position;
            binding.setDownloadModel(downloadModels.get(position));

            checkDownloadState(downloadModels.get(position));
        }

        /**
         * Shared by the pending, in-progress and queued states. It shows the ring at the
         * downloaded amount, hides delete, makes the avatar unclickable so it ignores taps, and
         * lets a tap on the ring ask to stop the download.
         */
        private void setNotCompletedDownloadLayout(int downloadProgress) {
            binding.downloadItemContainer.setVisibility(View.VISIBLE);
            binding.downloadProgressContainer.setVisibility(View.VISIBLE);
            binding.downloadRingProgress.setProgress(downloadProgress);
            binding.downloadFileDelete.setVisibility(View.GONE);
            binding.downloadAvatarContainer.setClickable(false);
            binding.downloadRingProgress.setOnClickListener(new StopDownloadListener(index));
        }

        private void checkDownloadState(DownloadModel model) {
            // The status codes are the ones named in the log lines. Codes 0 and 6 hide the row
            // entirely, and a code without a case leaves the views as the last bind set them.
            switch (model.getStatus()) {
                case 0:
                    binding.downloadItemContainer.setVisibility(View.GONE);
                    Log.e("DownloadAdapter", "adapter FAILED");
                    break;
                case 4:
                    binding.downloadItemContainer.setVisibility(View.VISIBLE);
                    binding.downloadProgressContainer.setVisibility(View.GONE);
                    binding.downloadFileDelete.setVisibility(View.VISIBLE);
                    // setOnClickListener also makes the avatar clickable again, undoing
                    // setClickable(false) from an earlier in-progress bind of this recycled
                    // holder.
                    binding.downloadAvatarContainer.setOnClickListener(new PlayListener());
                    binding.downloadFileDelete.setOnClickListener(new DeleteListener());
                    Log.e("DownloadAdapter", "adapter COMPLETED");
                    break;
                case 3:
                    setNotCompletedDownloadLayout(model.getTotalDownloaded());
                    Log.e("DownloadAdapter", "adapter PROGRESS");
                    break;
                case 5:
                    setNotCompletedDownloadLayout(model.getTotalDownloaded());
                    Log.e("DownloadAdapter", "adapter IN_QUEUE");
                    break;
                case 6:
                    binding.downloadItemContainer.setVisibility(View.GONE);
                    Log.e("DownloadAdapter", "adapter STOP");
                    break;
                case 2:
                    setNotCompletedDownloadLayout(model.getTotalDownloaded());
                    Log.e("DownloadAdapter", "adapter PENDING");
                    break;
            }
        }

        private class DeleteListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // The entry is the one this row was last bound to, so it is the entry the row shows.
                listener.onDeleteButtonClick(binding.getDownloadModel());
            }
        }

        /**
         * Passes the whole held list along with the position, so the receiver sees every download
         * and not only this one.
         */
        private class PlayListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // The entry is the one this row was last bound to, wherever it now stands.
                listener.onPlayButtonClick(downloadModels, downloadModels.indexOf(binding.getDownloadModel()));
            }
        }

        /**
         * Carries the position captured at bind time; the model itself is read from the binding at
         * click time.
         */
        private class StopDownloadListener implements View.OnClickListener {
            int index;

            StopDownloadListener(int index) {
                this.index = index;
            }

            @Override
            public void onClick(View v) {
                // The entry is the one this row was last bound to, so it is the entry the row shows.
                listener.onStopDownloadClick(binding.getDownloadModel(), index);
            }
        }
    }
}

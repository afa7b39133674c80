/*
 * Lists download quality options in a RecyclerView. swapData supplies the entries, and each row
 * binds one DownloadQuality through data binding. Tapping a row first asks the listener to close
 * the dialog, then hands it the chosen quality.
 */
package com.tallenex.digitoon.presentation.productdetail.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.DownloadQuality;
import com.tallenex.digitoon.databinding.DownloadDialogItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DownloadDialogAdapter extends RecyclerView.Adapter<DownloadDialogAdapter.DownloadItemViewHolder> {
    /**
     * Starts as an empty list, never null, so getItemCount is 0 until swapData adds data.
     */
    private List<DownloadQuality> downloadQualityList = new ArrayList<>();
    private DownloadDialogListener listener;

    DownloadDialogAdapter(DownloadDialogListener mListener) {
        listener = mListener;
    }

    /**
     * Appends to the current entries instead of replacing them, so passing the same list twice
     * shows each quality twice; a null list is ignored and triggers no refresh.
     */
    public void swapData(List<DownloadQuality> list) {
        if (list != null) {
            downloadQualityList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public DownloadItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return new DownloadItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.download_dialog_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadItemViewHolder downloadItemViewHolder, int i) {
        downloadItemViewHolder.onBind(downloadQualityList.get(i));
    }

    @Override
    public int getItemCount() {
        return downloadQualityList.size();
    }

    class DownloadItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        DownloadDialogItemBinding binding;
        DownloadQuality downloadQuality;

        DownloadItemViewHolder(DownloadDialogItemBinding mBinding) {
            super(mBinding.getRoot());
            binding = mBinding;
        }

        /**
         * Keeps the bound item so onClick reports whichever quality this recycled holder currently
         * shows; the click listener is reattached on every bind.
         */
        void onBind(DownloadQuality downloadQuality) {
            binding.setDownloadQuality(downloadQuality);
            this.downloadQuality = downloadQuality;
            binding.downloadDialogItemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Dismissal is requested before the chosen file is handed over.
            listener.dismissDownloadDialog();
            listener.setDownloadFile(downloadQuality);
        }
    }
}

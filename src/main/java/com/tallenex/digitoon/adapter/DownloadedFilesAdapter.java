/*
 * Lists downloaded product files with their name, size text and product name, and sends two kinds
 * of taps to a DownloadedFilesListener. A tap on the row selects the file, and a tap on the delete
 * icon asks for its removal. Both listeners are attached once per holder and find the ProductFile
 * from the current adapter position at click time.
 */
package com.tallenex.digitoon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.ProductDetailContract;
import com.tallenex.digitoon.model.ProductFile;

import java.util.List;

public class DownloadedFilesAdapter extends RecyclerView.Adapter<DownloadedFilesAdapter.FileViewHolder> {

    private List<ProductFile> productFiles;
    /**
     * Package-private and may be null; both tap handlers check it and do nothing when it is
     * missing.
     */
    ProductDetailContract.DownloadedFilesListener downloadedFilesListener;

    public DownloadedFilesAdapter(List<ProductFile> productFiles, ProductDetailContract.DownloadedFilesListener downloadedFilesListener) {
        this.productFiles = productFiles;
        this.downloadedFilesListener = downloadedFilesListener;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        holder.bind(productFiles.get(position));
    }

    @Override
    public int getItemCount() {
        return productFiles.size();
    }

    class FileViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvProductName, tvLength;
        private ImageView ivDelete;

        FileViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.downloaded_file_name);
            tvProductName = itemView.findViewById(R.id.downloaded_file_product_name);
            tvLength = itemView.findViewById(R.id.downloaded_file_length);
            ivDelete = itemView.findViewById(R.id.downloaded_delete_icon);

            itemView.setOnClickListener(new OnFileClickListener());
            // The icon has its own click listener, so a tap on it is handled by the icon and does
            // not also fire the row's listener.
            ivDelete.setOnClickListener(new OnDeleteClickListener());
        }

        void bind(ProductFile productFile) {
            tvName.setText(productFile.getName());
            // The size is shown as the text ProductFile already formats, not as a raw length.
            tvLength.setText(productFile.getUserFriendlyLength());

            // The product name comes from the download result, which can be absent; in that case
            // the name view is not set here.
            if (productFile.getDownloadResult() != null)
                tvProductName.setText(productFile.getDownloadResult().getProductName());
        }

        private class OnFileClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {

                if (downloadedFilesListener != null)
                    downloadedFilesListener.onDownloadedFileSelected(productFiles.get(getAdapterPosition()));
            }
        }

        private class OnDeleteClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // The adapter does not change productFiles here; it only reports which file was
                // asked to be deleted.
                if (downloadedFilesListener != null)
                    downloadedFilesListener.onDeleteDownloadedFileCalled(productFiles.get(getAdapterPosition()));
            }
        }

    }
}

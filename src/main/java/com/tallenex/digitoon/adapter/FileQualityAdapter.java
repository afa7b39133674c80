/*
 * Lists the download qualities available for one ProductFile inside a dialog, showing each
 * quality's title and size. Tapping a row closes the dialog and passes the file together with the
 * chosen DownloadQuality to a DownloadQualitySelectListener. The dialog, file and listener are
 * fixed at construction and shared by all rows.
 */
package com.tallenex.digitoon.adapter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.ProductDetailContract;
import com.tallenex.digitoon.model.DownloadQuality;
import com.tallenex.digitoon.model.ProductFile;

import java.util.List;

public class FileQualityAdapter extends RecyclerView.Adapter<FileQualityAdapter.QualityViewHolder> {

    /**
     * Created by the caller; the adapter only dismisses it after a quality is chosen.
     */
    private Dialog dialog;
    private List<DownloadQuality> qualities;
    private ProductDetailContract.DownloadQualitySelectListener listener;
    private ProductFile productFile;

    /**
     * The fully qualified class name serves as the log tag.
     */
    private final static String TAG = FileQualityAdapter.class.getName();

    public FileQualityAdapter(Dialog dialog, List<DownloadQuality> qualities, ProductFile productFile, ProductDetailContract.DownloadQualitySelectListener listener) {
        this.dialog = dialog;
        this.qualities = qualities;
        this.listener = listener;
        this.productFile = productFile;
    }

    @Override
    public QualityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QualityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(QualityViewHolder holder, int position) {
        holder.bind(qualities.get(position));
    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }

    class QualityViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvSize;

        QualityViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_quality_title);
            tvSize = itemView.findViewById(R.id.item_quality_size);

            itemView.setOnClickListener(new OnQualityClickListener());
        }


        void bind(DownloadQuality config) {

            // Logs on every bind, including each rebind while scrolling.
            Log.i(TAG, "bind: config => " + config);

            tvTitle.setText(config.getQuality());
            // Formatting the size text needs a Context, which is taken from the view itself.
            tvSize.setText(config.getSizeMb(tvSize.getContext()));

        }


        private class OnQualityClickListener implements View.OnClickListener {


            @Override
            public void onClick(View v) {

                // With a null listener the tap does nothing and the dialog stays open.
                if (listener != null) {
                    // Dismissing first means the dialog is already closed when the listener runs.
                    dialog.dismiss();
                    listener.onDownloadQualitySelected(productFile, qualities.get(getAdapterPosition()));
                }
            }
        }
    }
}

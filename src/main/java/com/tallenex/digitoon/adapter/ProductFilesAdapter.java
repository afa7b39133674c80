/*
 * Shows a product's files in a RecyclerView, each row with a name, a length and a download control
 * whose look follows the file's stored download record. Binding a row loads that record, either
 * cached on the file or queried from the database. For an unfinished download, binding also starts
 * a Timer that polls DownloadManager every two seconds on the UI thread and updates a donut
 * progress view. Timers sit in one map keyed by file id, so rebinding the same file replaces its
 * timer, and cancelTimers stops all that are still registered. When a download ends, the record is
 * updated or deleted and the row is rebound through notifyFileDownloadStatus.
 */
package com.tallenex.digitoon.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.tallenex.digitoon.MainApplication;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.ProductDetailContract;
import com.tallenex.digitoon.model.DownloadResult;
import com.tallenex.digitoon.model.DownloadResultDao;
import com.tallenex.digitoon.model.ProductFile;
import com.tallenex.digitoon.model.ProductType;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ProductFilesAdapter extends RecyclerView.Adapter<ProductFilesAdapter.FileViewHolder> {

    private static final String TAG = ProductFilesAdapter.class.getSimpleName();
    /**
     * View types returned by getItemViewType; free files also use FILE_PURCHASED.
     */
    private static final int FILE_PURCHASED = 1;
    private static final int FILE_NOT_PURCHASED = 2;
    private final List<ProductFile> files;
    private ProductDetailContract.SelectFileListener selectFileListener;
    private final ProductType productType;
    private DownloadManager mDownloadManager;
    /**
     * Polling timers keyed by file id and shared by all view holders, so a file's timer can be
     * found and replaced from whichever row binds that file next.
     */
    private ArrayMap<Long, Timer> mTimers;

    public ProductFilesAdapter(List<ProductFile> files, ProductDetailContract.SelectFileListener selectFileListener, ProductType productType, DownloadManager downloadManager) {
        this.files = files;
        this.selectFileListener = selectFileListener;
        this.productType = productType;
        this.mDownloadManager = downloadManager;
        mTimers = new ArrayMap<>();
    }

    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns these two constants, so the default branch is not reached
        // through it.
        switch (viewType) {
            case FILE_PURCHASED:
                return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_file, parent, false), true, productType);
            case FILE_NOT_PURCHASED:
                return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_file, parent, false), false, productType);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int i) {
        // Binding also restarts or stops polling for the row, because bind cancels the holder's
        // previous timer and checkFile may start a new one.
        holder.bind(files.get(i));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }


    /**
     * Unlike getItemCount, this tolerates a null list and reports 0.
     */
    public int getTotalSize() {
        return files == null ? 0 : files.size();
    }


    @Override
    public int getItemViewType(int position) {
        // An owned file, or an unowned one priced exactly 0, gets FILE_PURCHASED. For example, an
        // unowned file priced 0 skips the else-branch price check and still maps to purchased.
        if (files.get(position).isPurchased())
            return FILE_PURCHASED;
        else {
            if (files.get(position).getPrice() == 0)
                return FILE_PURCHASED;
            else
                return FILE_NOT_PURCHASED;
        }
    }

    /**
     * Refreshes every row whose file id equals the given file's id, comparing with equals, so a
     * different object for the same file still matches. Each match is rebound through bind and
     * checkFile.
     */
    public void notifyFileDownloadStatus(ProductFile productFile) {
        for (int i = 0; i < files.size(); i++)
            if (files.get(i).getId().equals(productFile.getId()))
                notifyItemChanged(i);
    }


    class FileViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvLength, tvPrice;
        ImageView ivDownload, ivIcon;
        DonutProgress pbDownloading;
        TextView tvDownloadProgress;
        /**
         * Timer started by this holder's last bind. The next bind cancels it, so a recycled holder
         * stops polling the file it showed before.
         */
        Timer mTimer;


        /**
         * The purchased flag and product type are fixed per holder when it is created, because
         * RecyclerView only reuses a holder for rows of the same view type.
         */
        FileViewHolder(View itemView, boolean purchased, ProductType productType) {
            super(itemView);
            tvName = itemView.findViewById(R.id.detail_file_name);
            tvLength = itemView.findViewById(R.id.detail_file_length);
            tvPrice = itemView.findViewById(R.id.detail_file_price);
            ivDownload = itemView.findViewById(R.id.detail_file_download_icon);
            ivIcon = itemView.findViewById(R.id.detail_file_icon);
            pbDownloading = itemView.findViewById(R.id.detail_file_download_progress);
            tvDownloadProgress = itemView.findViewById(R.id.detail_file_download_progress_text);

            if (purchased)
                tvPrice.setVisibility(View.GONE);
            else
                tvPrice.setVisibility(View.GONE);

            // Generic products hide the length and use the file icon; every other type shows the
            // length with a play icon.
            if (productType == ProductType.GENERIC_PRODUCT) {
                tvLength.setVisibility(View.GONE);
                ivIcon.setImageResource(R.drawable.ic_generic_file);
            } else {
                tvLength.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.drawable.ic_play_arrow_gray);
            }

            // The click listeners read getAdapterPosition at click time, so they follow the row
            // the holder currently shows.
            itemView.findViewById(R.id.detail_layout).setOnClickListener(new OnFileClickListener());
            ivDownload.setOnClickListener(new OnDownloadClickListener());
            pbDownloading.setOnClickListener(new OnDownloadClickListener());
        }

        /**
         * Cancelling first keeps an earlier file's timer from writing into this recycled row.
         */
        void bind(ProductFile productFile) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            tvName.setText(productFile.getName());
            tvPrice.setText(productFile.getFormattedPrice());
            tvLength.setText(productFile.getUserFriendlyLength());
            // Files that cannot be downloaded hide both the download icon and the progress view,
            // and no timer is started.
            if (productFile.canBeDownloaded()) {
                checkFile(productFile);
            } else {
                ivDownload.setVisibility(View.GONE);
                pbDownloading.setVisibility(View.GONE);
            }
        }

        private void checkFile(ProductFile productFile) {
            // Attaches the DAO session so that getDownloadResult can resolve the related record
            // from the database.
            productFile.__setDaoSession(MainApplication.getDaoSession());
            DownloadResult downloadResult = productFile.getDownloadResult();
            if (downloadResult == null) {
                try {
                    // Falls back to a query by file id. unique() gives null when no row matches,
                    // and any exception is printed and leaves the result null.
                    downloadResult = MainApplication.getDaoSession().getDownloadResultDao()
                            .queryBuilder()
                            .where(DownloadResultDao.Properties.FileId.eq(productFile.getId()))
                            .unique();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Caches the result, or null, on the file so later binds can reuse it.
                productFile.setDownloadResult(downloadResult);
            }
            // Resets the progress view and text left over from whatever this holder showed before.
            ivDownload.setVisibility(View.VISIBLE);
            pbDownloading.setProgress(0);
            tvDownloadProgress.setText("");

            // No record means no download was started, so only the download icon shows.
            if (downloadResult == null) {
                ivDownload.setImageResource(R.drawable.ic_file_download);
                pbDownloading.setVisibility(View.GONE);

            } else {
                if (downloadResult.isDownloaded()) {
                    // A finished download needs no polling, so its map entry is dropped.
                    mTimers.remove(downloadResult.getFileId());
                    pbDownloading.setVisibility(View.GONE);
                    ivDownload.setImageResource(R.drawable.ic_file_downloaded);
                } else {
                    // Another holder may already poll this file. Its timer is cancelled so that
                    // only one task per file id keeps updating the UI.
                    if (mTimers.containsKey(downloadResult.getFileId())) {
                        Timer timer = mTimers.get(downloadResult.getFileId());
                        timer.cancel();
                    }
                    Timer timer = new Timer();
                    // The first poll runs at once, then every 2000 ms until the task cancels
                    // itself.
                    timer.scheduleAtFixedRate(new ProgressTimerTask(productFile, downloadResult), 0, 2000);
                    mTimers.put(downloadResult.getFileId(), timer);
                    mTimer = timer;

                    ivDownload.setVisibility(View.GONE);
                    pbDownloading.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * isFinished is only logged; the shown value depends on total and progress alone.
         */
        private void showHeaderProgress(long total, long progress, boolean isFinished) {
            Log.d(TAG, "showHeaderProgress() called with: size = [" + total + "], downloaded = [" + progress + "], stopped = [" + isFinished + "]");
            double percentage;
            // A total of 0 or less, from an unknown size or from the 0, 0 calls made when polling
            // ends, shows 0% and clears the text view.
            if (total <= 0) {
                percentage = 0;
                tvDownloadProgress.setText("");
            } else
                percentage = (progress * 100) / total;
            pbDownloading.setProgress((int) percentage);

            String s = ((int) percentage) + "%";
            pbDownloading.setText(s);
        }


        /**
         * Does nothing without a context. Each listed reason code selects its own message string,
         * and any other code gets the generic failure message.
         */
        private void checkFailedReason(int reason) {
            if (itemView.getContext() == null)
                return;
            int message;
            switch (reason) {
                case 1006:
                    message = R.string.error_insufficient_space;
                    break;
                case 1008:
                    message = R.string.error_download_resume;
                    break;
                case 1004:
                    message = R.string.error_download_http;
                    break;
                case 1009:
                    message = R.string.error_download_file_exists;
                    break;
                case 1005:
                    message = R.string.error_download_many_redirects;
                    break;
                default:
                    message = R.string.error_download_failed;
            }
            Toast.makeText(itemView.getContext(), message, Toast.LENGTH_LONG).show();
            Toast.makeText(itemView.getContext(), message, Toast.LENGTH_LONG).show();
        }

        /**
         * A null or empty uri means the download produced no file. The stored record is then
         * deleted and detached, and the row is rebound, which shows the download icon again.
         * Otherwise the file is tagged with the adapter's product type and saved off the UI
         * thread.
         */
        private void saveDownloadResult(ProductFile productFile, String uri) {
            Log.d(TAG, "saveDownloadResult() called with: productFile = [" + productFile + "], uri = [" + uri + "]");
            if (itemView.getContext() == null)
                return;

            if (TextUtils.isEmpty(uri)) {
                //download has a problem and no file will saved
                if (productFile.getDownloadResult() != null) {
                    MainApplication.getDaoSession().getDownloadResultDao().delete(productFile.getDownloadResult());
                }
                productFile.setDownloadResult(null);
                notifyFileDownloadStatus(productFile);

            } else {
                //save downloaded file for showing in downloaded files
                productFile.setType(productType);
                new DbTask(productFile, uri).execute();
            }
        }

        /**
         * Saves a finished download on a background thread, then refreshes the row on the UI
         * thread.
         */
        private class DbTask extends AsyncTask<Void, Void, Boolean> {

            private ProductFile productFile;
            private String uri;

            DbTask(ProductFile productFile, String imageUri) {
                this.productFile = productFile;
                this.uri = imageUri;
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    Log.d(TAG, "doInBackground: start inserting downloaded file");
                    DownloadResult downloadResult = productFile.getDownloadResult();
                    downloadResult.setUri(uri);
                    MainApplication.getDaoSession().getDownloadResultDao().update(downloadResult);
                    MainApplication.getDaoSession().getProductFileDao().insertOrReplace(productFile);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean isInserted) {
                super.onPostExecute(isInserted);
                if (isInserted) {
                    Log.d(TAG, "onPostExecute: downloaded file inserted");
                    notifyFileDownloadStatus(productFile);
                } else
                    Log.d(TAG, "onPostExecute: insert downloaded file failed");
            }


        }

        private class OnFileClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                if (selectFileListener != null)
                    selectFileListener.onProductFileSelected(files.get(getAdapterPosition()));
            }
        }

        private class OnDownloadClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // Hands the file at the current position to the listener, which starts the
                // download.
                selectFileListener.onDownloadFile(files.get(getAdapterPosition()));
            }
        }


        /**
         * One polling tick for a single download, tied to the holder that scheduled it.
         */
        private class ProgressTimerTask extends TimerTask {

            private ProductFile productFile;
            private DownloadResult result;

            ProgressTimerTask(ProductFile productFile, DownloadResult result) {
                this.productFile = productFile;
                this.result = result;
            }

            @Override
            public void run() {
                if (itemView.getContext() == null) {
                    cancel();
                    mTimers.remove(result.getFileId());
                    return;
                }
                ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Cursor cursor = null;
                        try {
                            // If the query throws, the cursor stays null, this tick is skipped and
                            // polling goes on.
                            cursor = mDownloadManager.query(new DownloadManager.Query()
                                    .setFilterById(result.getDownloadId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (cursor == null)
                            return;
                        // No row for the download id is handled like a failure: the record is
                        // removed and this task stops.
                        if (!cursor.moveToFirst()) {
                            Log.d(TAG, "dl task: cursor is empty");
                            cursor.close();
                            saveDownloadResult(productFile, null);
                            showHeaderProgress(0, 0, true);
                            cancel();
                            return;
                        }

                        int columnIndexTotal = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                        int columnIndexSoFar = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                        long totalFileSize = cursor.getLong(columnIndexTotal);
                        long progressSize = cursor.getLong(columnIndexSoFar);

                        // Updates the progress on every tick, before the status is checked.
                        showHeaderProgress(totalFileSize, progressSize, false);

                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        Log.d(TAG, "onReceive: status : " + status);
                        // On success, the local uri from DownloadManager is handed to
                        // saveDownloadResult for storage.
                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            Log.d(TAG, "onReceive: file " + result.getDownloadId() + " downloaded to : " + uri);
                            saveDownloadResult(productFile, uri);
                            showHeaderProgress(0, 0, true);
                            cancel();
                        } else if (DownloadManager.STATUS_FAILED == status) {
                            Log.d(TAG, "onReceive: file download failed");
                            int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                            Log.d(TAG, "onReceive: reason" + reason);
                            checkFailedReason(reason);
                            saveDownloadResult(productFile, null);
                            showHeaderProgress(0, 0, true);
                            cancel();
                        }

                        // Failed, paused and successful downloads all stop polling here and leave
                        // the map. The final bytes are drawn again over the 0, 0 reset above. A
                        // paused download keeps its last percentage until the row is bound again,
                        // which starts a new timer because the record is still not downloaded.
                        if (status == DownloadManager.STATUS_FAILED ||
                                status == DownloadManager.STATUS_PAUSED ||
                                status == DownloadManager.STATUS_SUCCESSFUL) {
                            showHeaderProgress(totalFileSize, progressSize, true);
                            mTimers.remove(result.getFileId());
                            cancel();
                        }
                        cursor.close();
                    }
                });
            }
        }

    }

    /**
     * Cancels every timer still in the map and empties it. Timers whose entries were already
     * removed are not reached from here.
     */
    public void cancelTimers() {
        for (Timer timer : mTimers.values()) {
            timer.cancel();
        }
        mTimers.clear();
    }
}

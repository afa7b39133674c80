/*
 * Shows a product's episode files as rows whose icons reflect each file's download status, and
 * forwards row taps to an EpisodeListener. swapData replaces the whole list, and updateItem
 * refreshes one row when a file changes. Each bind rebuilds the click listeners and reapplies the
 * status-driven visibility of the download icon, the progress ring and the completed icon. The
 * four small static listener classes each capture the listener plus the file or index current at
 * bind time, and each turns a click into one EpisodeListener call.
 */
package com.tallenex.digitoon.presentation.productdetail;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.File;
import com.tallenex.digitoon.databinding.ProductDetailEpisodeItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailEpisodeAdapter extends RecyclerView.Adapter<ProductDetailEpisodeAdapter.EpisodeViewHolder> {

    private static final String TAG = "ProductDetailEpisodeAda";
    /**
     * Always an ArrayList, created in the constructor and only cleared and refilled;
     * EpisodePlayListener depends on that when it casts the list.
     */
    private List<File> fileList;
    private ProductDetailListener.EpisodeListener listener;

    ProductDetailEpisodeAdapter(ProductDetailListener.EpisodeListener listener) {
        this.listener = listener;
        fileList = new ArrayList<>();
    }

    public void swapData(List<File> files) {
        if (files == null) return;
        // Clearing and then filling keeps the same list instance, which play listeners built by
        // earlier binds still hold.
        fileList.clear();
        fileList.addAll(files);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ProductDetailEpisodeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.product_detail_episode_item, viewGroup, false);
        return new EpisodeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder episodeViewHolder, int i) {
        episodeViewHolder.onBind(i);
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    void updateItem(File file) {
        // Finds the row with List.indexOf, which compares by File.equals; a file absent from the
        // list gives index -1.
        notifyItemChanged(fileList.indexOf(file));
        Log.v(TAG, "updateItem: "+ file.getTotalBytes() + " : " + file.getSoFarBytes()+" : "+file.getName());
    }

    class EpisodeViewHolder extends RecyclerView.ViewHolder {
        ProductDetailEpisodeItemBinding binding;

        EpisodeViewHolder(ProductDetailEpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(int i) {
            // Each bind builds new listeners that capture position i, so a recycled holder never
            // reports the position it had before.
            binding.detailEpisodeAvatarIv.setOnClickListener(new EpisodePlayListener(listener, fileList, i));

            // The completed icon plays the same way as the avatar, starting from this episode
            // within the full list.
            binding.detailEpisodeDownloadCompleteIv.setOnClickListener(new EpisodePlayListener(listener, fileList, i));

            // The ring and the download icon pass the single file object, not the list, together
            // with its position.
            binding.detailEpisodeRingProgress.setOnClickListener(new EpisodeStopDownload(listener, fileList.get(i), i));

            binding.detailEpisodeDownloadIv.setOnClickListener(new EpisodeDownloadListener(listener, fileList.get(i), i));

            binding.btnQuiz.setOnClickListener(new StartQuizListener(listener, fileList.get(i)));

            final File file = fileList.get(i);
            binding.setFile(file);

                // Visibility is set by hand on each bind because holders are reused across files
                // with different statuses.
                checkIfFileDownloaded(file);
        }

        private void checkIfFileDownloaded(File file) {
            // A file with no status yet shows only the download icon.
            if(file.getStatus()==null) {
                binding.detailEpisodeDownloadIv.setVisibility(View.VISIBLE);
                binding.detailEpisodeRingProgress.setVisibility(View.GONE);
                binding.detailEpisodeDownloadCompleteIv.setVisibility(View.GONE);
            }
            else {
                Log.d(TAG, "checkIfFileDownloaded() called with: fileId = [" + file.getName () + "] status: "+file.getStatus ());
                // Case meanings follow the log labels: 0 failed, 1 paused, 2 pending, 3 progress,
                // 4 completed, 5 in queue, 6 stop. Not every case sets all three views, and any
                // view left untouched keeps the state from this holder's previous bind.
                switch(file.getStatus()){
                    case 0: {
                        binding.detailEpisodeDownloadIv.setVisibility(View.VISIBLE);
                        binding.detailEpisodeRingProgress.setVisibility(View.GONE);
                        Log.e(TAG, "adapter FAILED" );
                    }
                    break;

                    case 1: {
                        // Paused changes no view at all, so the row keeps its previous icons and
                        // progress.
                        Log.e(TAG, "adapter STATUS_PAUSED" );
                    }
                    break;

                    case 2: {
                        // Pending and in-progress both show the ring filled to getTotalDownload
                        // and hide the download icon.
                        binding.detailEpisodeRingProgress.setProgress(file.getTotalDownload());
                        binding.detailEpisodeDownloadIv.setVisibility(View.GONE);
                        binding.detailEpisodeRingProgress.setVisibility(View.VISIBLE);
                        Log.e(TAG, "adapter PENDING" );
                    }
                    break;

                    case 3: {
                        binding.detailEpisodeRingProgress.setProgress(file.getTotalDownload());
                        binding.detailEpisodeDownloadIv.setVisibility(View.GONE);
                        binding.detailEpisodeRingProgress.setVisibility(View.VISIBLE);
                        Log.e(TAG, "adapter PROGRESS" );
                    }
                    break;

                    case 4: {
                        binding.detailEpisodeDownloadIv.setVisibility(View.GONE);
                        binding.detailEpisodeRingProgress.setVisibility(View.GONE);
                        binding.detailEpisodeDownloadCompleteIv.setVisibility(View.VISIBLE);
                        Log.e(TAG, "adapter COMPLETED" );
                    }
                    break;

                    case 5: {
                        binding.detailEpisodeDownloadIv.setVisibility(View.GONE);
                        // A queued file shows the ring at zero progress with both icons hidden.
                        binding.detailEpisodeRingProgress.setProgress(0);
                        binding.detailEpisodeRingProgress.setVisibility(View.VISIBLE);
                        binding.detailEpisodeDownloadCompleteIv.setVisibility(View.GONE);
                        Log.e(TAG, "adapter IN_QUEUE" );
                    }
                    break;

                    case 6: {
                        binding.detailEpisodeDownloadIv.setVisibility(View.VISIBLE);
                        binding.detailEpisodeRingProgress.setVisibility(View.GONE);
                        binding.detailEpisodeDownloadCompleteIv.setVisibility(View.GONE);
                        Log.e(TAG, "adapter STOP" );
                    }
                    break;
                    default: {
                        // Any unlisted status falls back to showing the download icon and hiding
                        // the ring.
                        binding.detailEpisodeDownloadIv.setVisibility(View.VISIBLE);
                        binding.detailEpisodeRingProgress.setVisibility(View.GONE);
                        Log.e(TAG, "adapter DEFAULT" );
                    }
                }
            }
        }

    }

    /**
     * Sends the file captured when the click was set up to startQuiz.
     */
    private static class StartQuizListener implements View.OnClickListener {

        private ProductDetailListener.EpisodeListener listener;

        private File file;

        StartQuizListener(ProductDetailListener.EpisodeListener listener, File file) {
            this.listener = listener;
            this.file = file;
        }
        @Override
        public void onClick(View view) {
            listener.startQuiz(file);
        }
    }

    /**
     * Keeps a reference to the adapter's live list, not a copy, so a play started after swapData
     * sees the current files at the captured index.
     */
    private static class EpisodePlayListener implements View.OnClickListener {

        private ProductDetailListener.EpisodeListener listener;
        private List<File> files;
        private final int index;

        EpisodePlayListener(ProductDetailListener.EpisodeListener listener, List<File> files, int index) {
            this.listener = listener;
            this.files = files;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // The cast holds because the adapter's list is always created as an ArrayList.
            listener.playEpisode((ArrayList<File>) files, index);
        }
    }

    /**
     * Passes the position and the file to downloadEpisode, in that argument order.
     */
    private static class EpisodeDownloadListener implements View.OnClickListener {

        private ProductDetailListener.EpisodeListener listener;
        private File file;
        private int index;

        EpisodeDownloadListener(ProductDetailListener.EpisodeListener listener, File file, int index) {
            this.listener = listener;
            this.file = file;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            listener.downloadEpisode(index, file);
        }
    }

    /**
     * Mirrors EpisodeDownloadListener but calls stopEpisodeDownload.
     */
    private static class EpisodeStopDownload implements View.OnClickListener {

        private ProductDetailListener.EpisodeListener listener;

        private File file;
        private int index;

        EpisodeStopDownload(ProductDetailListener.EpisodeListener listener, File file, int index) {
            this.listener = listener;
            this.file = file;
            this.index = index;
        }
        @Override
        public void onClick(View view) {
            listener.stopEpisodeDownload(index, file);
        }
    }


}

/*
 * Lists the current user's downloads. It observes the download manager's running and completed
 * tasks for that user, mirrors them into its own list and the adapter, and deletes records of
 * completed downloads whose files are gone. Row actions open the video player with a playlist of
 * finished videos or open the audio player. Other row actions show dialogs that either stop a
 * download or delete a file along with its record and subtitles. Progress callbacks redraw
 * matching rows, and a result from the player writes updated watched lengths back to the stored
 * records.
 */
package com.tallenex.digitoon.presentation.download;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.local.database.AppDatabase;
import com.tallenex.digitoon.data.local.database.subtitle.SubtitleEntity;
import com.tallenex.digitoon.data.model.newplayer.VideoSource;
import com.tallenex.digitoon.databinding.DialogDeleteDownloadedFileBinding;
import com.tallenex.digitoon.databinding.DialogStopDownloadBinding;
import com.tallenex.digitoon.databinding.FragmentDownloadBinding;
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager;
import com.tallenex.digitoon.downloadmanager.DownloadModel;
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.base.download.DownloadListenerImpl;
import com.tallenex.digitoon.presentation.base.download.DownloadUIUpdateCallback;
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler;
import com.tallenex.digitoon.presentation.musicplayer.ASong;
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType;
import com.tallenex.digitoon.util.AppConstant;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadFragment extends BaseFragment<DownloadViewModel, FragmentDownloadBinding> {
    private DownloadAdapter adapter;
    private DownloadViewModel viewModel;
    private ActivityTransferHelper activityTransferHelper;
    private AndroidDownloadManager androidDownloadManager;
    /**
     * Copy of the latest observed list. Its positions match the adapter's rows because both are
     * filled from the same emission.
     */
    private List<DownloadModel> downloadModelList;
    private String TAG = "DownloadFragment";

    public static DownloadFragment newInstance() {
        Bundle args = new Bundle();
        DownloadFragment fragment = new DownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
        // onActivityCreated observes the manager created here.
        initDownloadManager();

        adapter = new DownloadAdapter(new DownloadedItemListener() {
            @Override
            public void onPlayButtonClick(List<DownloadModel> downloadModels, int index) {
                // A missing product type means the record cannot go to either player, so only a
                // toast is shown. Types other than 1 and 2 do nothing.
                if (downloadModels.get(index).getProductType() == null) {
                    Toast.makeText(getContext(), getString(R.string.downloaded_file_has_problem), Toast.LENGTH_SHORT).show();
                } else {
                    // 1: video, 2: audio
                    if (downloadModels.get(index).getProductType().intValue() == 1) {
                        // The video player gets every finished video in the list, starting at the
                        // tapped one, rather than just the single file.
                        activityTransferHelper.goToPlayerActivity(makeVideoSource(downloadModels, index));
                    } else if (downloadModels.get(index).getProductType().intValue() == 2) {
                        activityTransferHelper.goToTalePlayer(makeASongModel(downloadModels.get(index)));
                    }

                }
            }


            @Override
            public void onDeleteButtonClick(DownloadModel model) {

                // The dialog view is inflated against the fragment's root for its layout
                // parameters, so no dialog is shown once the view is gone.
                if (getBinding() == null) {
                    return;
                }
                DialogDeleteDownloadedFileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_delete_downloaded_file, (ViewGroup) getBinding().getRoot(), false);

                AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(binding.getRoot()).show();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The window width is 320dp converted to pixels, and its height wraps the content.
                dialog.getWindow().setLayout(DpHandler.Companion.dpToPx(requireContext(), 320), ViewGroup.LayoutParams.WRAP_CONTENT);

                binding.btnDelete.setOnClickListener(v -> {
                    FirebaseEvent.with(requireContext()).clickOnDeleteDownloadButton(true);
                    // The path is turned into a File first. Then the record and its subtitles are
                    // deleted by file id and user, and only after that is the file itself deleted.
                    File file = new File(Uri.parse(model.getPath()).getPath());
                    androidDownloadManager.deleteDownloadModelByFileId(model.getFileId(), model.getUser());
                    viewModel.deleteSubtitle(model.getFileId(), model.getUser());

                    if (file.exists()) {
                        // If File.delete leaves the file in place, Context.deleteFile is tried
                        // with just the file's name, which reaches only files in the app's private
                        // files directory.
                        file.delete();
                        if (file.exists()) {
                            getContext().deleteFile(file.getName());
                        }
                    }
                    dialog.dismiss();
                });

                binding.btnCancel.setOnClickListener(v -> {
                    // Cancel and the close icon both log the delete event with false, while
                    // confirming logs it with true.
                    FirebaseEvent.with(requireContext()).clickOnDeleteDownloadButton(false);
                    dialog.dismiss();
                });

                binding.imgClose.setOnClickListener(v -> {
                    FirebaseEvent.with(requireContext()).clickOnDeleteDownloadButton(false);
                    dialog.dismiss();
                });


            }

            @Override
            public void onStopDownloadClick(DownloadModel model, int index) {

                if (getBinding() == null) {
                    return;
                }
                DialogStopDownloadBinding binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_stop_download, (ViewGroup) getBinding().getRoot(), false);

                AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(binding.getRoot()).show();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setLayout(DpHandler.Companion.dpToPx(requireContext(), 320), ViewGroup.LayoutParams.WRAP_CONTENT);

                binding.btnStopDownload.setOnClickListener(v -> {
                    androidDownloadManager.stopDownloadByFileId(model.getFileId());
                    dialog.dismiss();
                });

                binding.imgClose.setOnClickListener(v -> {
                    dialog.dismiss();
                });

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getBinding() != null) {
            getBinding().setViewModel(viewModel);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed with the view lifecycle, so updates stop once the view is destroyed. Each
        // non-null emission replaces downloadModelList before the same list is handed to the
        // adapter.
        androidDownloadManager.getAllDownloadingAndCompletedTask(getViewLifecycleOwner(),
                getUserInfoForDownload()).observe(getViewLifecycleOwner(),
                list -> {
                    if (list != null) {
                        downloadModelList.clear();
                        downloadModelList.addAll(list);
                        adapter.swapData(list);
                        if (getBinding() != null)
                            if (list.size() == 0) {
                                getBinding().downloadNoData.setVisibility(View.VISIBLE);
                            } else {
                                // Only a non-empty list is checked. Finished entries whose files
                                // are gone have their records deleted from the manager.
                                checkFileExistence(downloadModelList);
                                getBinding().downloadNoData.setVisibility(View.GONE);

                            }
                    }

                });
        if (getBinding() != null) {
            getBinding().downloadRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

            // Change animations are turned off so the frequent progress notifications redraw rows
            // in place instead of cross-fading them.
            if (getBinding().downloadRecyclerView.getItemAnimator() != null)
                ((DefaultItemAnimator) getBinding().downloadRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            getBinding().downloadRecyclerView.setAdapter(adapter);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the watched-length result is handled. The player returns a VideoSource under the
        // watchedLength extra, and a missing source or video list ends the handling here.
        if (requestCode == AppConstant.WATCHED_LENGTH_CODE) {
            VideoSource videoSource = data.getParcelableExtra("watchedLength");
            if (videoSource == null || videoSource.getVideo() == null) return;
            updateVideosWatchedLength(videoSource.getVideo());
        }
    }

    /**
     * Matches returned videos to download records by id, scanning forward only. index moves one
     * step per video and jumps to each matched position, so the next video's search starts just
     * after it. For example, with videos A and B and A matching record 3, index is 3 after A, and
     * B's search starts at 4. This follows the order in which makeVideoSource adds videos, which
     * is list order.
     */
    private void updateVideosWatchedLength(List<VideoSource.SingleVideo> singleVideos) {
        int index = -1;
        for (int i = 0; i < singleVideos.size(); i++) {
            index++;
            for (int j = index; j < downloadModelList.size(); j++) {
                if (singleVideos.get(i).getId().equals(String.valueOf(downloadModelList.get(j).getFileId()))) {
                    // A matching id whose watched length has not changed is passed over, and the
                    // inner scan keeps looking further down the list.
                    if (singleVideos.get(i).isWatchedLengthChanged()) {
                        index = j;
                        Log.d(TAG, "updateVideosWatchedLength: singleVideos.get(" + i + ")= " + singleVideos.get(i).getTitle()
                                + " downloadModelList.get(" + index + ")= " + downloadModelList.get(j).getFileName());

                        downloadModelList.get(index).setWatchedLength(singleVideos.get(i).getWatchedLength());
                        // The record is saved through the manager, and the cast requires the held
                        // model to be an AndroidDownloadModel.
                        androidDownloadManager.updateDownloadModel((AndroidDownloadModel) downloadModelList.get(index));
                        // index serves as both the list position and the adapter row because the
                        // two lists hold the same entries in the same order.
                        adapter.notifyItemChanged(index);
                        break;
                    }
                }
            }
        }
    }

    private void initVariables() {
        downloadModelList = new ArrayList<>();
        viewModelFactory = new DownloadFactory(Injection.INSTANCE.provideDownloadRepository(), Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();
        // The host activity must implement ActivityTransferHelper, which opens the players.
        activityTransferHelper = (ActivityTransferHelper) getContext();
    }

    public void initDownloadManager() {
        // Without an activity or application, the manager stays null.
        if (getActivity() != null && getActivity().getApplication() != null) {
            androidDownloadManager = new AndroidDownloadManager().initDownloadManager((getActivity().getApplication()));
            // If the manager cannot be initialised, no progress or message callback is registered.
            if (androidDownloadManager == null) {
                return;
            }
            DownloadListenerImpl downloadListener = new DownloadListenerImpl(androidDownloadManager, new DownloadUIUpdateCallback() {
                @Override
                public void updateDownloadProgress(DownloadModel downloadModel) {
                    // Each progress update redraws any held entry with the same file id.
                    updateProgressBar(downloadModel);
                }

                @Override
                public void showDownloadMessage(int messageId) {
                    // Messages are shown only while the fragment is attached, since getString
                    // needs a context.
                    if (isAdded() && getContext() != null)
                        showToast(getString(messageId));
                }
            });

            androidDownloadManager.setDownloadManagerCallback(downloadListener);
        }
    }



    /**
     * Only completed entries are checked. One with a null or empty path, or whose path no longer
     * points to an existing file, has its record deleted by file id and user.
     */
    private void checkFileExistence(List<DownloadModel> listOfFiles) {
        if(listOfFiles.size() == 0) return;

        for (int i = 0; i < listOfFiles.size(); i++) {
            // status 4: download completed
            if (listOfFiles.get(i).getStatus().intValue() == 4) {
                if (listOfFiles.get(i).getPath() != null && !listOfFiles.get(i).getPath().isEmpty()) {
                    // The stored path is a URI string, so its path part is used to build the File.
                    File downloadedFile = new File(Uri.parse(listOfFiles.get(i).getPath()).getPath());
                    if (!downloadedFile.exists()) {
                        androidDownloadManager.deleteDownloadModelByFileId(listOfFiles.get(i).getFileId(), listOfFiles.get(i).getUser());
                    }
                }
                else{
                    androidDownloadManager.deleteDownloadModelByFileId(listOfFiles.get(i).getFileId(), listOfFiles.get(i).getUser());
                }
            }
        }
    }

    /**
     * Builds a playlist of the finished videos only (type 1, status 4), each with its stored
     * subtitles, and sets the start position to the tapped entry within that playlist. For
     * example, downloads [finished video X, audio, finished video Y] with Y tapped give videos [X,
     * Y] and start index 1. If the tapped entry is not among them, playback starts at 0.
     */
    private VideoSource makeVideoSource(List<DownloadModel> downloads, int index) {
        List<VideoSource.SingleVideo> videos = new ArrayList<>();
        int j = 0;
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).getProductType() != null && downloads.get(i).getProductType().intValue() == 1 && downloads.get(i).getStatus().intValue() == 4) {
                // Subtitles are read from the database for each video, keyed by file id and user.
                List<SubtitleEntity> subtitleEntityList = AppDatabase.Companion.getInstance().subtitleDao().getAllSubtitlesByFileId(downloads.get(i).getFileId(), downloads.get(i).getUser());
                // j always equals videos.size(), so each add appends to the end. A null hash key
                // is passed as an empty string.
                videos.add(j, new VideoSource.SingleVideo(
                        downloads.get(i).getFileId().toString(),
                        downloads.get(i).getProductType(),
                        4,
                        downloads.get(i).getPath(),
                        "",
                        false,
                        downloads.get(i).getFileName(),
                        null,
                        null,
                        subtitleEntityList,
                        0L,
                        false,
                        true,
                        null,
                        null,
                        downloads.get(i).getHashKey() == null ? "" : downloads.get(i).getHashKey(),
                        downloads.get(i).getTotalLength(),
                        false,
                        ControllerType.VOD,
                        null, null, null, null, null, null, null, null));
                j++;
            }
        }
        int videoIndex = 0;
        for (int i = 0; i < videos.size(); i++) {
            // The comparison uses the file id as a string, the same form that was used as the
            // video id.
            if (videos.get(i).getId().equals(downloads.get(index).getFileId().toString())) {
                videoIndex = i;
            }
        }
        Log.d("videoIndex", "videoIndex: " + videoIndex);

        return new VideoSource(videos, videoIndex, false);
    }

    private String getUserInfoForDownload() {
        // User key that the download manager query filters by.
        return viewModel.getUserRepository().getUserMobileOrEmailOrId();
    }

    /**
     * Finds each held entry with the same file id and asks the adapter to redraw it. The adapter
     * locates its row by equality, not by this loop's position.
     */
    private void updateProgressBar(DownloadModel currentDownloadedModel) {

        if (downloadModelList != null) {
            for (int i = 0; i < downloadModelList.size(); i++) {
                if (downloadModelList.get(i).getFileId().equals(currentDownloadedModel.getFileId())) {
                    adapter.updateItem(downloadModelList.get(i));
                }
            }
        }
    }

    /**
     * Wraps a download as an ASong for the audio player. The id is the download id, the product
     * name serves as the singer, the local path is the source, and the duration is the total
     * length, or 0 when it is absent.
     */
    private ASong makeASongModel(DownloadModel downloadModel) {
        return new ASong() {
            @Override
            public Integer getId() {
                return downloadModel.getDownloadId();
            }

            @Override
            public String getName() {
                return downloadModel.getFileName();
            }

            @Override
            public String getFeatureAvatar() {
                return downloadModel.getAvatar();
            }

            @Override
            public String getSingerName() {
                return downloadModel.getProductName();
            }

            @Override
            public String getSource() {
                return downloadModel.getPath();
            }

            @Override
            public Integer getType() {
                // Type 4 is fixed for every downloaded song.
                return 4;
            }

            @Override
            public Integer getProductId() {
                return downloadModel.getProductId();
            }

            @Override
            public String getUrl() {
                return downloadModel.getUrl();
            }

            @Override
            public Long getWatchedLength() {
                // Watched length is fixed at 0, and setWatchedLength below ignores its argument,
                // so audio progress is not kept for downloads.
                return 0L;
            }

            @Override
            public long getDuration() {
                if (downloadModel != null && downloadModel.getTotalLength() != null) {
                    return downloadModel.getTotalLength();
                }
                return 0L;
            }

            @Override
            public Integer getFilePrice() {
                return 0;
            }

            @Override
            public void setWatchedLength(Long length) {

            }
        };
    }
}

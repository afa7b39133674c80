/*
 * Dialog that fetches the downloadable qualities of one file and lets the user pick one.
 * newInstance stores the file id, file type and an ISP rate name, and onViewCreated creates the
 * view model. onActivityCreated requests the file list and observes three results: a non-empty
 * list shows the rate note and a two-column grid, while an empty list or either kind of error is
 * reported through the DownloadListener and closes the dialog. A chosen quality is forwarded to
 * the same listener, which setListener must supply beforehand or nothing is forwarded.
 */
package com.tallenex.digitoon.presentation.productdetail.download;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.DownloadQuality;
import com.tallenex.digitoon.databinding.FragmentDialogDownloadBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.presentation.productdetail.DetailNavigatorController;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailListener;

public class DownloadDialogFragment extends BaseDialogFragment<DownloadDialogViewModel, FragmentDialogDownloadBinding> {

    private static final String TAG = "DownloadDialogFragment";

    /**
     * Every use checks this for null, so without setListener the dialog still closes but reports
     * neither choices nor errors.
     */
    private ProductDetailListener.DownloadListener listener;
    private DownloadDialogViewModel downloadDialogViewModel;
    public DetailNavigatorController navigator;
    private int fileId;
    private String fileType;
    private String ispRateName;

    public static DownloadDialogFragment newInstance(int fileId, String fileType, String ispRateName) {
        Bundle args = new Bundle();
        DownloadDialogFragment fragment = new DownloadDialogFragment();
        args.putInt("fileId", fileId);
        args.putString("fileType", fileType);
        args.putString("ispRateName", ispRateName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width comes from the download_dialog_w dimension and is applied in onStart, once the
        // dialog window exists; the height follows the content.
        int width = getResources().getDimensionPixelSize(R.dimen.download_dialog_w);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs here, before onActivityCreated, which is why downloadDialogViewModel is
        // ready when the request and observers are set up there.
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getBinding() != null) {
            getBinding().closeBtn.setOnClickListener(view -> dismissDialog());
        }
        // The request starts before the observers below are attached.
        downloadDialogViewModel.getDownloadFiles(fileType, fileId);

        downloadDialogViewModel.getDownloadList().observe(getViewLifecycleOwner(), downloadQualities -> {
            // A null list and an empty list both count as nothing to download, and both close the
            // dialog through downloadError.
            if (downloadQualities != null && !downloadQualities.isEmpty()) {
                setIspRateName();
                setupLayout();
            } else {
                downloadError(false, getString(R.string.there_is_no_file_to_download), null);
            }
        });
        // The error arrives as a string resource id, is resolved to text here, and is sent with
        // isCustomMessage false.
        downloadDialogViewModel.getErrorMessage().observe(getViewLifecycleOwner(),
                resourceId -> downloadError(false, getString(resourceId), null));

        // The raw error body is sent with isCustomMessage true and an empty message, so the
        // listener reads the body instead.
        downloadDialogViewModel.getErrorMessageBody().observe(getViewLifecycleOwner(),
                body -> downloadError(true, "", body));
    }

    private void initData() {
        fileId = getArguments().getInt("fileId");
        fileType = getArguments().getString("fileType");
        ispRateName = getArguments().getString("ispRateName");

        viewModelFactory = new DownloadDialogFactory(Injection.INSTANCE.provideDownloadRepository(),
                Injection.INSTANCE.provideUserRepository());
        downloadDialogViewModel = getViewModel();
        if (getBinding() != null)
            getBinding().setViewModel(downloadDialogViewModel);
    }

    /**
     * Replaces every "#" in the description string with the rate name; for example, a template
     * with one # and the name N shows the template with N in that place. The label becomes visible
     * only when the name is not empty.
     */
    private void setIspRateName() {
        if (ispRateName.isEmpty())
            return;
        if (getBinding() != null) {
            String str = getString(R.string.download_isp_rate_description);
            str = str.replace("#", ispRateName);
            getBinding().downloadDialogIspRateName.setText(str);
            getBinding().downloadDialogIspRateName.setVisibility(View.VISIBLE);
        }
    }

    private void setupLayout() {
        if (getBinding() != null) {
            // Quality options are laid out in two columns.
            getBinding().downloadDialogRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            getBinding().downloadDialogRecyclerView.setAdapter(new DownloadDialogAdapter(new DownloadDialogListener() {
                @Override
                public void setDownloadFile(DownloadQuality downloadQuality) {
                    Log.d(TAG, "setDownloadQuality: " + downloadQuality.getPath());
                    if (listener != null && downloadQuality != null) {
                        listener.setDownloadFile(downloadQuality);
                    }
                    // Closes the dialog whether or not a listener took the file.
                    dismissDialog();
                }

                @Override
                public void dismissDownloadDialog() {
                    dismissDialog();
                }
            }));
        }
    }

    /**
     * Every error path forwards to the listener when one is set and then closes the dialog, so no
     * error leaves it open.
     */
    private void downloadError(Boolean isCustomMessage, String errorMsg, String errorBody) {
        if (listener != null) {
            listener.downloadError(isCustomMessage, errorMsg, errorBody);
        }
        dismissDialog();
    }

    public void setListener(ProductDetailListener.DownloadListener listener) {
        this.listener = listener;
    }
}

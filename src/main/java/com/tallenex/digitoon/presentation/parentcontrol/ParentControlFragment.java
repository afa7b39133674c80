/*
 * Parent control screen: it shows selectable age limits and a grid of locked videos from
 * ParentControlViewModel, plus two collapsible descriptions, a banner that opens the parent app
 * download link, and a connection error view. Setup is spread across the lifecycle. onAttach
 * builds the locked-video adapter, onViewCreated creates the view model, onActivityCreated wires
 * the list and observers, and onResume starts loading and resolves the navigator. Choosing an age
 * limit saves it to preferences and hands it to the view model after a delay. A "success" reply
 * shows a toast and resets MainActivity.
 */
package com.tallenex.digitoon.presentation.parentcontrol;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.AgeLimit;
import com.tallenex.digitoon.data.model.CustomLink;
import com.tallenex.digitoon.databinding.FragmentParentControlBinding;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler;
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.main.MainNavigatorController;
import com.tallenex.digitoon.util.GridAutoFitLayoutManager;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ParentControlFragment extends BaseFragment<ParentControlViewModel, FragmentParentControlBinding> {

    private ParentControlViewModel viewModel;
    /**
     * Filled in lazily on resume, and only when the host is MainActivity. The connection error's
     * show-all action uses it.
     */
    public MainNavigatorController navigator;
    private LockedVideoAdapter adapter;
    private int lastCheckedId = 0;

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The unlock lambda reads viewModel when it is invoked, so it still works although
        // viewModel is assigned later in onViewCreated. It receives the product id from the
        // adapter's yes button. The cast requires the host activity to implement
        // ActivityTransferHelper.
        adapter = new LockedVideoAdapter((ActivityTransferHelper) context, index -> viewModel.unlockVideo(index), FirebaseEvent.SOURCE.PARENT_CONTROL);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before onActivityCreated, whose setupLayout observes LiveData on the view model
        // created here.
        initData();
        FirebaseEvent.with(requireContext()).showControlPanelFragmentEvent();
        setupMoreLayouts();
    }

    /**
     * Both descriptions start collapsed with a down arrow. Each "more" label switches its section
     * between GONE and VISIBLE and flips the arrow to match.
     */
    private void setupMoreLayouts() {

        getBinding().ageLimitDescription.setVisibility(View.GONE);
        getBinding().lockedVideoDescription.setVisibility(View.GONE);

        getBinding().txtAgeLimitMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_parent_control_arrow_down, 0, 0, 0);
        getBinding().txtLockedVideosMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_parent_control_arrow_down, 0, 0, 0);

        getBinding().txtAgeLimitMore.setOnClickListener(v -> {
            if (getBinding().ageLimitDescription.getVisibility() == View.GONE) {
                getBinding().ageLimitDescription.setVisibility(View.VISIBLE);
                getBinding().txtAgeLimitMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_parent_control_arrow_up, 0, 0, 0);
            } else {
                getBinding().ageLimitDescription.setVisibility(View.GONE);
                getBinding().txtAgeLimitMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_parent_control_arrow_down, 0, 0, 0);
            }
        });
        getBinding().txtLockedVideosMore.setOnClickListener(v -> {
            if (getBinding().lockedVideoDescription.getVisibility() == View.GONE) {
                getBinding().lockedVideoDescription.setVisibility(View.VISIBLE);
                getBinding().txtLockedVideosMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_parent_control_arrow_up, 0, 0, 0);
            } else {
                getBinding().lockedVideoDescription.setVisibility(View.GONE);
                getBinding().txtLockedVideosMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_parent_control_arrow_down, 0, 0, 0);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so viewModel and the adapter already exist when the list and
        // observers are wired.
        setupLayout();
        setupConnectionError();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts loading on every resume, so data is refreshed when the user returns. The retry
        // button calls the same method.
        viewModel.start();
        checkIfNavigatorIsNull();
    }

    private void checkIfNavigatorIsNull() {
        if (navigator == null && getActivity() != null && getActivity() instanceof MainActivity) {
            navigator = ((MainActivity) getActivity()).getNavigator();
        }
    }

    private void initData() {
        // The factory must be set before getViewModel so the view model is built with the user
        // repository.
        viewModelFactory = new ParentControlFactory(Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();

        if (getBinding() != null) {
            getBinding().setViewModel(viewModel);
        }
    }

    private void setupLayout() {
        if (getBinding() != null) {
            getBinding().lockedVideoList.setLayoutManager(new GridAutoFitLayoutManager(getContext(), 4));
            // RecyclerView rejects setHasStableIds once an adapter has observers, which happens
            // after it is attached to a list. The adapter survives view recreation because it is
            // built in onAttach, so this check prevents that exception when setupLayout runs
            // again.
            if (!adapter.hasObservers()) {
                adapter.setHasStableIds(true);
            }
            getBinding().lockedVideoList.setAdapter(adapter);

            getBinding().parentAppBanner.setOnClickListener(view -> {
                FirebaseEvent.with(requireContext()).clickOnDownloadParentAppInControlPanelFragmentEvent();
                downloadDigitoonParentControlApp();
            });

            // Each emission of age limits builds a new adapter.
            viewModel.getAgeLimits().observe(getViewLifecycleOwner(), this::ageLimitSetupLayout);
            viewModel.getAgeLimitSetMessage().observe(getViewLifecycleOwner(), message -> {
                // Only the exact string "success" triggers the toast and the reset. The cast
                // assumes the host is MainActivity.
                if ("success".equals(message)) {
                    Toast.makeText(getContext(), getString(R.string.apply_age_limit), Toast.LENGTH_SHORT).show();
                    ((MainActivity) getActivity()).reset();
                }
            });
        }
    }

    void downloadDigitoonParentControlApp() {

        if (getActivity() == null)
            return;

        // Read from the parent control preferences, falling back to an empty string when nothing
        // is stored.
        String url = (String) ExtenstionsKt.getAppPref(getContext()).getParentControlPreference().getValue("PARENT_APP_DOWNLOAD_URL", "");

        // With no stored link, a toast is shown and nothing is launched.
        if (url.isEmpty()) {
            showToast("لینک دانلود اپلیکیشن موجود نیست.");
            return;
        }

        Uri uri = Uri.parse(url);
        // ACTION_VIEW lets the system choose an app, such as a browser, to open the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        getActivity().startActivity(intent);
    }

    private void ageLimitSetupLayout(List<AgeLimit> ageLimits) {
        // A new AgeLimitAdapter is built on every emission. The listener is a Kotlin function
        // returning Unit, so the Java lambda returns null.
        AgeLimitAdapter adapter = new AgeLimitAdapter(ageLimit -> {
            setAgeLimit(ageLimit.getId());
            return null;
        });
        adapter.swapData(ageLimits);
        if (getBinding() != null) {
            getBinding().recyclerViewAgeLimit.setAdapter(adapter);
        }
    }

    private void setAgeLimit(int ageLimitId) {

        if (lastCheckedId != 0 || ageLimitId == lastCheckedId) {
            FirebaseEvent.with(requireContext()).changeAgeLimitEvent(ageLimitId);
        }
        // Persists the chosen id right away, before the view model call.
        ExtenstionsKt.getAppPref(getContext()).getParentControlPreference().putValue("KEY_AGE_LIMIT", ageLimitId);
        // The handler is bound to the calling thread's looper, here the main thread, and forwards
        // the id to the view model 500 ms later.
        new Handler().postDelayed(() -> viewModel.setAgeLimit(ageLimitId), 500);
    }


    private void setupConnectionError() {
        if (getBinding() != null) {
            // Wires the shared connection error view. Retry reloads through viewModel.start,
            // support goes to goToSupport, and the back button is hidden because showBackButton
            // returns false.
            new ConnectionErrorHandler(getActivity(), getBinding().connectionError, new ConnectionErrorListener() {

                @Override
                public void onShowAllVideosClicked(List<CustomLink> customLinks) {
                    navigator.goToConnectionErrorProducts(customLinks);
                }

                @Override
                public void onSupportBtnClick() {
                    goToSupport();
                }

                @Override
                public void onRetryBtnClick() {
                    viewModel.start();
                }

                @Override
                public boolean showBackButton() {
                    return false;
                }
            });
        }
    }

}

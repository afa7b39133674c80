/*
 * Hosts the bookmark grid. It builds its view model from injected bookmark and user repositories
 * in onCreate. It wires the RecyclerView, swipe refresh and connection-error panel in
 * onActivityCreated, and reloads through viewModel.start on every resume. The adapter is created
 * in onAttach only when the host is MainActivity. The empty-state view is toggled by observing the
 * view model's product list, and both swipe refresh and the error panel's retry clear the adapter
 * before starting again.
 */
package com.tallenex.digitoon.presentation.bookmark;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.CustomLink;
import com.tallenex.digitoon.databinding.FragmentBookmarkBinding;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler;
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.main.MainNavigatorController;
import com.tallenex.digitoon.util.GridAutoFitLayoutManager;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import java.util.List;

public class BookmarkFragment extends BaseFragment<BookmarkViewModel, FragmentBookmarkBinding> {

    private BookmarkViewModel viewModel;
    public MainNavigatorController navigator;
    private BookmarkAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // With any other host activity the adapter field stays null, and setupLayout then attaches
        // no adapter.
        if (context instanceof MainActivity) {
            adapter = new BookmarkAdapter(((ActivityTransferHelper)context), FirebaseEvent.SOURCE.BOOKMARK_FRAGMENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d("tabcheck", "onCreate: book");
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onActivityCreated uses viewModel in setupLayout and in the
        // observer, so both see a ready model.
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupLayout();
        setupConnectionError();
        // Only flips the no-data view: a null or empty list shows it, and any non-empty list hides
        // it. Observing with the view lifecycle owner stops updates once the view is destroyed.
        viewModel.getProductList().observe(getViewLifecycleOwner(), list -> {
            if (getBinding() != null) {
                if (list != null && list.size() > 0) {
                    getBinding().downloadNoData.setVisibility(View.GONE);
                } else {
                    getBinding().downloadNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning to this screen reloads the bookmarks.
        viewModel.start();
        checkIfNavigatorIsNull();
    }

    private void initData() {
        // The inherited factory is assigned before getViewModel, so the model is created with
        // these two repositories.
        viewModelFactory = new BookmarkFactory(Injection.INSTANCE.provideBookmarkRepository(), Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();
    }

    /**
     * Fetches the navigator from MainActivity only when none is set, so a navigator assigned
     * earlier is kept.
     */
    private void checkIfNavigatorIsNull() {
        if (navigator == null) {
            if (getActivity() != null) {
                if (getActivity() instanceof MainActivity) {
                    navigator = ((MainActivity) getActivity()).getNavigator();
                }
            }
        }
    }

    private void setupLayout() {
        if (getBinding() != null) {
            getBinding().setViewModel(viewModel);
            getBinding().bookmarkRecyclerView.setLayoutManager(new GridAutoFitLayoutManager(getContext(), 4));
            getBinding().bookmarkRecyclerView.setAdapter(adapter);
            getBinding().bookmarkListSwipeRefresh.setOnRefreshListener(this::refresh);
        }
    }

    private void refresh() {
        // The adapter is emptied first so that its next swapData takes the full-load path instead
        // of diffing against stale rows.
        adapter.clearList();
        viewModel.start();

        if (getBinding() != null) {
            // The spinner is hidden at once, not when the reload finishes.
            getBinding().bookmarkListSwipeRefresh.setRefreshing(false);
        }
    }

    private void setupConnectionError() {
        if (getBinding() != null) {
            new ConnectionErrorHandler(getActivity(), getBinding().connectionError, new ConnectionErrorListener() {
                @Override
                public void onShowAllVideosClicked(List<CustomLink> items) {
                    navigator.goToConnectionErrorProducts(items);
                }

                @Override
                public void onSupportBtnClick() {
                    goToSupport();
                }

                @Override
                public void onRetryBtnClick() {
                    // Retry reuses refresh, so the grid is cleared before loading starts again.
                    refresh();
                }

                @Override
                public boolean showBackButton() {
                    return false;
                }
            });
        }
    }

}

/*
 * Shows the user's watch history as a paged grid with pull-to-refresh and a connection-error
 * panel. onAttach builds the list adapter, onCreate creates the view model through
 * HistoryTabFactory and starts the first load, and onViewCreated wires the grid, pagination,
 * refresh and error handler before observing the history list to toggle the empty-state view. More
 * items load 24 at a time as the grid scrolls, and refresh clears the adapter and starts over. The
 * navigator used by the error panel is fetched from MainActivity in onResume.
 */
package com.tallenex.digitoon.presentation.profile.historytab;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.CustomLink;
import com.tallenex.digitoon.databinding.TabFragmentHistoryBinding;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler;
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener;
import com.tallenex.digitoon.presentation.category.productlistadapter.ProductListAdapter;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.main.MainNavigatorController;
import com.tallenex.digitoon.util.GridAutoFitLayoutManager;
import com.tallenex.digitoon.util.PaginationScrollListener;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import java.util.List;

public class HistoryTabFragment extends BaseFragment<HistoryTabViewModel, TabFragmentHistoryBinding> {

    private ProductListAdapter adapter;
    public MainNavigatorController navigator;
    private HistoryTabViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The adapter is created only when the host is MainActivity; any other host leaves it
        // null. A tap opens product detail through the host cast to ActivityTransferHelper.
        if (context instanceof MainActivity) {
            adapter = new ProductListAdapter((data, index) -> {
                ((ActivityTransferHelper) context).goToProductDetailActivity(data);
            }, FirebaseEvent.SOURCE.HISTORY_FRAGMENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d("tabcheck", "onCreate: history");
        super.onCreate(savedInstanceState);
        // initData runs first because startHistory needs the view model; loading starts here,
        // before any view exists.
        initData();
        viewModel.startHistory();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLayout();
        setupConnectionError();
        viewModel.getHistoryList().observe(getViewLifecycleOwner(), items -> {
           if (getBinding() != null) {
               // && binds tighter than ||, so the empty view is hidden when the list has items or
               // a load is in flight; an empty list with isLoading true still hides it. isLoading
               // is read through the class name, so it is one static flag shared by every
               // PaginationScrollListener.
               if (items!= null && items.size() > 0 || PaginationScrollListener.isLoading)
                   getBinding().downloadNoData.setVisibility(View.GONE);
               else getBinding().downloadNoData.setVisibility(View.VISIBLE);
           }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        checkIfNavigatorIsNull();
    }

    private void checkIfNavigatorIsNull() {
        // Fetched only while still null; the error panel's "show all videos" path calls it, so it
        // must be set by then.
        if (navigator == null && getActivity() != null && getActivity() instanceof MainActivity) {
            navigator = ((MainActivity) getActivity()).getNavigator();
        }
    }

    private void initData() {
        // The factory field is assigned before getViewModel is asked for the view model, an order
        // these two lines must keep.
        viewModelFactory = new HistoryTabFactory(Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();
    }


    private void setupLayout() {
        if (getBinding() != null) {
            getBinding().setViewModel(viewModel);
            getBinding().historyListRecyclerView.setLayoutManager(new GridAutoFitLayoutManager(getContext(), 4));
            getBinding().historyListRecyclerView.setAdapter(adapter);
            getBinding().historyListRecyclerView.addOnScrollListener(new PaginationScrollListener() {
                @Override
                protected void loadMoreItems() {
                    // The flag is set before the request and reported by isLoading() below. The
                    // offset is the number of items already shown: with 48 items the call asks for
                    // 24 items starting at 48.
                    isLoading = true;
                    viewModel.loadHistoryList(24, adapter.getItemCount());
                    if (getBinding() != null)
                        getBinding().downloadNoData.setVisibility(View.GONE);
                }

                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });
            getBinding().historyListSwiperefresh.setOnRefreshListener(this::refresh);
        }
    }

    private void refresh() {
        // Shown items are cleared first so the restarted history does not sit beside stale rows;
        // the spinner stops at once rather than when data arrives.
        adapter.clearList();
        viewModel.startHistory();
        if (getBinding() != null)
            getBinding().historyListSwiperefresh.setRefreshing(false);
    }

    private void setupConnectionError() {
        // Nothing is wired if the binding is gone. Retry reuses refresh, support goes through
        // goToSupport, and the panel shows no back button.
        if (getBinding() != null)
            new ConnectionErrorHandler(
                    getActivity(),
                    getBinding().connectionError,
                    new ConnectionErrorListener() {
                        @Override
                        public void onShowAllVideosClicked(List<CustomLink> data) {
                            navigator.goToConnectionErrorProducts(data);
                        }

                        @Override
                        public void onSupportBtnClick() {
                            goToSupport();
                        }

                        @Override
                        public void onRetryBtnClick() {
                            refresh();
                        }

                        @Override
                        public boolean showBackButton() {
                            return false;
                        }
                    }
            );
    }


}

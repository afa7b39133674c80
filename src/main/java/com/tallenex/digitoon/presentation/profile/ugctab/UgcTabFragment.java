/*
 * Shows a grid of user-generated products with paging, pull-to-refresh, a no-data view and a
 * connection-error panel. onAttach creates the adapter only when the host is MainActivity.
 * onCreate builds the view model and starts the first load before any view exists. onViewCreated
 * later binds the layout, the recycler and the error panel, and watches the list LiveData to
 * toggle the no-data view. The navigator is filled lazily in onResume from MainActivity and is
 * used by the error panel's show-all action.
 */
package com.tallenex.digitoon.presentation.profile.ugctab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.CustomLink;
import com.tallenex.digitoon.databinding.TabFragmentUgcBinding;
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

public class UgcTabFragment extends BaseFragment<UgcTabViewModel, TabFragmentUgcBinding> {

    private UgcTabViewModel viewModel;

    private ProductListAdapter adapter;
    public MainNavigatorController navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            // Only a MainActivity host gets an adapter; a product click opens its detail screen
            // through that activity, and the source tag marks the events as coming from this tab.
            adapter = new ProductListAdapter((product, pos) -> ((MainActivity) context).goToProductDetailActivity(product),
                    FirebaseEvent.SOURCE.UGC_FRAGMENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because start is called on the viewModel field it assigns; the
        // load begins here, before onViewCreated binds the layout.
        initData();
        viewModel.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkIfNavigatorIsNull();
    }

    private void checkIfNavigatorIsNull() {
        // A navigator already set by the host is kept; otherwise one is read from the activity,
        // and it stays null for any host that is not MainActivity.
        if (navigator == null && getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                navigator = ((MainActivity) getActivity()).getNavigator();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLayout();
        setupConnectionError();
        // The observer follows the view lifecycle, so it is dropped with the view; a null or empty
        // list shows downloadNoData and any item hides it.
        viewModel.getUgcList().observe(getViewLifecycleOwner(), productList -> {
            if (getBinding() != null) {
                if (productList != null && productList.size() > 0)
                    getBinding().downloadNoData.setVisibility(View.GONE);
                else
                    getBinding().downloadNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initData() {
        // The factory is assigned before getViewModel is called, so the view model gets the user
        // repository from Injection.
        viewModelFactory = new UgcTabFactory(Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();
    }

    private void setupLayout() {
        if (getBinding() != null) {
            getBinding().setViewModel(viewModel);
            getBinding().ugcListRecyclerView.setLayoutManager(new GridAutoFitLayoutManager(getContext(), 4));
            getBinding().ugcListRecyclerView.setAdapter(adapter);
            getBinding().ugcListRecyclerView.addOnScrollListener(new PaginationScrollListener() {
                @Override
                protected void loadMoreItems() {
                    // isLoading is set before the request so further scrolling does not ask for
                    // the same page again; for example, with 48 items shown the call is
                    // loadUgcList(24, 48).
                    isLoading = true;
                    // next page of 24 items, starting after the ones already shown
                    viewModel.loadUgcList(24, adapter.getItemCount());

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
            // Pull-to-refresh and the error panel's retry both run refresh.
            getBinding().ugcListSwiperefresh.setOnRefreshListener(this::refresh);
        }

    }

    private void refresh() {
        // The adapter is cleared before start so the reloaded first page does not pile onto the
        // old items; the spinner is stopped at once rather than when data arrives.
        adapter.clearList();
        viewModel.start();
        if (getBinding() != null)
            getBinding().ugcListSwiperefresh.setRefreshing(false);
    }

    private void setupConnectionError() {
        if (getBinding() != null)
            new ConnectionErrorHandler(getActivity(), getBinding().connectionError, new ConnectionErrorListener() {
                @Override
                public void onShowAllVideosClicked(List<CustomLink> links) {
                    // Uses the navigator found in onResume.
                    navigator.goToConnectionErrorProducts(links);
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
            });
    }
}

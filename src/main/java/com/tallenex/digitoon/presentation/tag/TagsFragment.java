/*
 * Lists the products of one category in a paged grid; the category arrives as the category
 * parcelable argument. onCreate builds the view model and adapter and starts the first load.
 * onViewCreated binds the layout, pagination and pull-to-refresh, and onResume fetches the
 * navigator from MainActivity for the connection-error view. The category id keys every load, and
 * a zero id shows a retry toast and leaves the screen instead of loading. Tapping a product asks
 * the hosting context, cast to ActivityTransferHelper, to open that product's detail screen.
 */
package com.tallenex.digitoon.presentation.tag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.Category;
import com.tallenex.digitoon.data.model.CustomLink;
import com.tallenex.digitoon.databinding.FragmentTagsBinding;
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

public class TagsFragment extends BaseFragment<TagsViewModel,FragmentTagsBinding> {

    /**
     * Created in onCreate, so it is kept when the view is recreated; its item count serves as the
     * offset for the next page request.
     */
    private ProductListAdapter adapter;
    private TagsViewModel viewModel;
    private Category category;
    /**
     * Public, and filled lazily in onResume only when the host is MainActivity; the
     * connection-error show-all callback dereferences it.
     */
    public MainNavigatorController navigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // Loads only when the adapter is empty and the id is nonzero; any other case shows the
        // retry toast and goes back.
        if (adapter.getItemCount() == 0 && category.getId() != 0) {
            viewModel.start(category.getId());
        } else {
            handleNullId();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLayout();
        setupConnectionError();
    }

    private void initData() {
        if (getArguments() != null) {
            category = getArguments().getParcelable("category");
        }
        // The factory receives the category and user repositories and is assigned before
        // getViewModel() runs.
        viewModelFactory = new TagsFactory(
                Injection.INSTANCE.provideCategoryRepository(),
                Injection.INSTANCE.provideUserRepository()
        );
        viewModel = getViewModel();
        adapter = new ProductListAdapter((product, pos) -> {
            // The host context must implement ActivityTransferHelper or the cast throws
            // ClassCastException; a detached fragment has a null context, and then the tap is
            // ignored.
            ActivityTransferHelper activityTransferHelper = ((ActivityTransferHelper) getContext());
            if (activityTransferHelper != null) activityTransferHelper.goToProductDetailActivity(product);
        }, FirebaseEvent.SOURCE.TAG_FRAGMENT);
    }

    private void setupLayout() {
        if (getBinding() != null) {
            getBinding().setHashtag(category.getTitle());
            getBinding().setViewModel(viewModel);
            getBinding().toolbar.setNavigationIcon(R.drawable.ic_right_arrow);
            getBinding().toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
            getBinding().tagsProductListRecyclerView.setLayoutManager(new GridAutoFitLayoutManager(getContext(), 4));
            getBinding().tagsProductListRecyclerView.setAdapter(adapter);
            getBinding().tagsProductListRecyclerView.addOnScrollListener(new PaginationScrollListener() {
                @Override
                protected void loadMoreItems() {
                    // Loading is marked before the request so the listener does not fire again
                    // while one is pending. Each page asks for 24 products starting at the current
                    // count, so after two full pages the request starts at item 48.
                    isLoading = true;
                    viewModel.loadProductList(category.getId(), 24, adapter.getItemCount());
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
            getBinding().tagsProductListSwipeRefresh.setOnRefreshListener(this::refresh);
        }
    }

    /**
     * A zero id takes the same exit as in onCreate. Otherwise the list is cleared first so that
     * later page offsets count from zero again, and the spinner is hidden at once instead of when
     * the data arrives.
     */
    private void refresh() {
        if (category.getId() == 0) {
            handleNullId();
        } else {
            adapter.clearList();
            viewModel.start(category.getId());
            if (getBinding() != null) {
                getBinding().tagsProductListSwipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Reached both at creation and on refresh or retry whenever there is no usable category id or
     * the first load is skipped.
     */
    private void handleNullId() {
        showToast(getString(R.string.please_retry));
        if (getActivity() != null) getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkIfNavigatorIsNull();
    }

    /**
     * Runs on every resume but only assigns once; later resumes keep the navigator found first.
     */
    private void checkIfNavigatorIsNull() {
        if (navigator == null) {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                navigator = ((MainActivity) getActivity()).getNavigator();
            }
        }
    }

    private void setupConnectionError() {
        if (getBinding() != null) {
            // Retry reuses refresh, so it follows the same zero-id rule, and support navigation
            // goes through the base class's goToSupport.
            new ConnectionErrorHandler(getActivity(),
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
                    });
        }
    }
}

/*
 * Shows category tabs above a paged product grid. In onViewCreated it builds the view model, wires
 * both RecyclerViews, the swipe refresh and the connection-error panel, then starts loading. The
 * category observer prepends a synthetic entry and, if a category id came from outside, selects
 * that tab. Choosing a tab empties the product adapter and loads from offset 0, and scrolling
 * loads further pages using the current item count as offset. selectedCategoryId is the shared
 * state read by tab clicks, paging and refresh.
 */
package com.tallenex.digitoon.presentation.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.Category;
import com.tallenex.digitoon.data.model.CustomLink;
import com.tallenex.digitoon.databinding.FragmentCategoryBinding;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler;
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener;
import com.tallenex.digitoon.presentation.category.productlistadapter.ProductListAdapter;
import com.tallenex.digitoon.presentation.main.MainNavigatorController;
import com.tallenex.digitoon.util.GridAutoFitLayoutManager;
import com.tallenex.digitoon.util.PaginationScrollListener;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CategoryFragment extends BaseFragment<CategoryViewModel, FragmentCategoryBinding> {
    private CategoryAdapter categoryAdapter;
    private ProductListAdapter productListAdapter;
    private static final String TAG = "CategoryFragment";
    public MainNavigatorController navigator;
    private CategoryViewModel categoryViewModel;

    /**
     * The category whose products paging and refresh load. loadList keeps it in step with the
     * highlighted tab.
     */
    private int selectedCategoryId;
    private List<Category> categoryList;
    /**
     * A category requested from outside. The sentinel value set in initData means no request is
     * pending.
     */
    private int categoryIdFromIntent;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
        setupLayout();
        setupConnectionError();
        categoryViewModel.start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedCategoryId = 69;
    }

    private void initData() {
        // 69 is the id of the "all" pseudo-category
        if (categoryIdFromIntent == 0) {
            categoryIdFromIntent = 69;
        }
        selectedCategoryId = 69;
        viewModelFactory = new CategoryFactory(Injection.INSTANCE.provideCategoryRepository(), Injection.INSTANCE.provideUserRepository());
        categoryViewModel = getViewModel();

        if (getBinding() != null) {
            getBinding().setViewModel(categoryViewModel);
        }
    }

    public RecyclerView getCategoryRecyclerView() {
        return getBinding() != null ? getBinding().recyclerFragmentCategory : null;
    }

    public RecyclerView getProductListRecyclerView() {
        return getBinding() != null ? getBinding().recyclerProductListFragmentCategory : null;
    }

    private void setupLayout() {
        categoryAdapter = new CategoryAdapter(new OnCategoryClickCallback() {
            @Override
            public void onCategoryClick(int cateId, String categoryName, int itemPosition) {
                // Tab taps are dropped while the view model reports progress, so a second load
                // cannot start over one in flight. A null progress value counts as not loading.
                if (Boolean.TRUE.equals(categoryViewModel.getShowProgress().getValue())) {
                    return;
                }
                loadList(cateId, categoryName, itemPosition);
                // Clearing the pending request stops a later category-list emission from jumping
                // back to the requested tab.
                categoryIdFromIntent = 69;
                selectedCategoryId = cateId;
            }
        });

        if (getBinding() != null) {
            getBinding().recyclerFragmentCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            getBinding().recyclerFragmentCategory.setHasFixedSize(true);
            getBinding().recyclerFragmentCategory.setAdapter(categoryAdapter);
            // With no item animator, the notifyItemChanged calls from handleClick swap tab colors
            // without an animation.
            getBinding().recyclerFragmentCategory.setItemAnimator(null);
        }

        // product list setup
        productListAdapter = new ProductListAdapter((product, position) -> {
            // A detached fragment has no context, and the null check then skips navigation.
            ActivityTransferHelper transferHelper = (ActivityTransferHelper) getContext();
            if (transferHelper != null) {
                transferHelper.goToProductDetailActivity(product);
            }
        }, FirebaseEvent.SOURCE.CATEGORY_FRAGMENT);
        if (getBinding() != null) {
            getBinding().recyclerProductListFragmentCategory.setLayoutManager(new GridAutoFitLayoutManager(getContext(), 4));
            getBinding().recyclerProductListFragmentCategory.setAdapter(productListAdapter);
            getBinding().recyclerProductListFragmentCategory.addOnScrollListener(new PaginationScrollListener() {
                @Override
                protected void loadMoreItems() {
                    isLoading = true;
                    // The offset is the number of products already shown, so with 40 rows loaded
                    // the next request starts at 40.
                    categoryViewModel.loadProductList(selectedCategoryId, productListAdapter.getItemCount());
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

            getBinding().productListFragmentCategorySwiperefresh.setOnRefreshListener(this::refresh);
        }


        // Null or empty emissions are ignored so the current tabs stay.
        categoryViewModel.getCategoryList().observe(getViewLifecycleOwner(), categoryList -> {
            if (categoryList == null || categoryList.isEmpty()) {
                return;
            }
            this.categoryList = categoryList;
            prepareList();
            // With no pending request the synthetic tab stays selected. Otherwise the view model
            // is pointed at the requested id from offset 0 and that tab is selected.
            if (categoryIdFromIntent == 69) return;
            categoryViewModel.setCategoryId(categoryIdFromIntent);
            categoryViewModel.setOffset(0);
            setTabFromIntentAction(categoryIdFromIntent);
        });
        categoryViewModel.getProductList().observe(getViewLifecycleOwner(), productList -> {
            // Empty results are skipped, so the grid is not cleared when a load returns nothing.
            if (productList == null || productList.isEmpty()) {
                return;
            }
            productListAdapter.swapData(productList);
        });
    }

    /**
     * Inserts the synthetic entry at index 0 of the fragment's list, marked selected so it is
     * highlighted first, then hands that list to the adapter.
     */
    private void prepareList() {
        Category allCategory = new Category();
        allCategory.setId(69);
        allCategory.setTitle(getString(R.string.all));
        allCategory.setSelected(true);

        categoryList.add(0, allCategory);
        categoryAdapter.setCategoryList(categoryList);
    }

    private void refresh() {
        productListAdapter.clearList();
        // The adapter is cleared first so the refreshed results load onto an empty grid.
        categoryViewModel.refresh(selectedCategoryId);

        if (getBinding() != null) {
            getBinding().productListFragmentCategorySwiperefresh.setRefreshing(false);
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
                    // Unlike refresh, retry leaves the current products in place and lets the view
                    // model repeat its request.
                    categoryViewModel.retryFunction();
                }

                @Override
                public boolean showBackButton() {
                    return false;
                }
            });
        }
    }

    private void setViewProductEvent(int cate, String categoryName, int position) {
        // Falls back to user id 0 when the repository or its user id is null.
        int userId = categoryViewModel.getUserRepository() != null && categoryViewModel.getUserRepository().getUserId() != null ? categoryViewModel.getUserRepository().getUserId().intValue() : 0;
        FirebaseEvent.with(getContext()).viewItem("category", categoryName, String.valueOf(cate), categoryName, FirebaseEvent.SOURCE.CATEGORY_FRAGMENT, 0, position, 0, 0, "not_defined", userId);
    }
    @Override
    public void onResume() {
        // On each resume the view model is pointed back at the synthetic category from offset 0,
        // before the base class resume runs.
        categoryViewModel.setCategoryId(69);
        categoryViewModel.setOffset(0);
        super.onResume();

    }

    /**
     * Handles both orders. If categories are already loaded, the tab is selected now. Otherwise
     * the category-list observer applies the stored id.
     */
    public void setCategoryIdFromIntent(int intentCategoryId) {
        this.categoryIdFromIntent = intentCategoryId;
        if (categoryList != null) {
            setTabFromIntentAction(intentCategoryId);
        }
    }

    public void setTabFromIntentAction(int intentCategoryId) {
        // Only the first category with a matching id is used, and no match leaves the selection
        // unchanged.
        for (Category c : categoryList) {
            if (intentCategoryId == c.getId()) {
                int categoryIndex = categoryList.indexOf(c);
                if (getBinding() != null) {
                    // Posting queues the scroll, load and highlight on the view's message queue,
                    // so they run after the work now in progress, such as the adapter update from
                    // setCategoryList.
                    getBinding().recyclerFragmentCategory.post(() -> {
                                getBinding().recyclerFragmentCategory.scrollToPosition(categoryIndex);
                                loadList(c.getId(), c.getTitle(), categoryIndex);
                                categoryAdapter.handleClick(categoryIndex);
                            }
                    );
                }
                break;
            }
        }
    }

    private void loadList(int cateId, String categoryName, int position) {
        selectedCategoryId = cateId;
        // Clearing first makes getItemCount return 0, so the load on the next line always starts
        // at offset 0.
        productListAdapter.clearList();
        categoryViewModel.loadProductList(cateId, productListAdapter.getItemCount());
        setViewProductEvent(cateId, categoryName, position);
    }

    public CategoryAdapter getCategoryAdapter() {
        return categoryAdapter;
    }

    @Override
    public MainNavigatorController getMainNavigator() {
        return navigator;
    }

    public ProductListAdapter getProductListAdapter() {
        return productListAdapter;
    }

    public int getSelectedCategoryId() {
        return selectedCategoryId;
    }

    @Override
    public void setMainNavigator(MainNavigatorController mainNavigatorController) {
        navigator = mainNavigatorController;
    }

    public void setSelectedCategoryId(int selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }
}

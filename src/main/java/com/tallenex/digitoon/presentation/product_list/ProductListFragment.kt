/*
 * Shows one category's products in a paged grid, with a toolbar titled by the category,
 * pull-to-refresh and a connection-error panel. onCreate reads the category from the arguments and
 * sets the view model factory. onViewCreated then loads the first page and wires paging and
 * refresh, which both go through getProductList to ask the view model for products from an offset.
 * onActivityCreated observes the view model's product list and hands each emitted list to the
 * adapter. Paging stops while the view model reports isLoading or isLastPage.
 */
package com.tallenex.digitoon.presentation.product_list

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.databinding.FragmentProductListBinding
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener
import com.tallenex.digitoon.presentation.category.CategoryFactory
import com.tallenex.digitoon.presentation.category.CategoryViewModel
import com.tallenex.digitoon.presentation.category.productlistadapter.ProductListAdapter
import com.tallenex.digitoon.presentation.category.productlistadapter.ProductListListener
import com.tallenex.digitoon.presentation.main.MainNavigatorController
import com.tallenex.digitoon.util.GridAutoFitLayoutManager
import com.tallenex.digitoon.util.PaginationScrollListener
import com.tallenex.digitoon.util.helper.FirebaseEvent

class ProductListFragment : BaseFragment<CategoryViewModel, FragmentProductListBinding>() {
    /**
     * Stays null until onCreate reads the arguments; when it is missing, requests use category id
     * 0 and the title is empty.
     */
    private var category: Category? = null
    var navigator: MainNavigatorController? = null
    private var TAG: String = "ProductListFragment"
    private val productListAdapter by lazy { initProductListAdapter() }
    /**
     * A safe cast, so a host context that does not implement ActivityTransferHelper gives null,
     * and product clicks then do nothing.
     */
    private val activityTransferHelper by lazy { context as? ActivityTransferHelper }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        binding?.toolbar?.setNavigationIcon(R.drawable.ic_right_arrow)
        binding?.toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding?.toolbar?.title = category?.title ?: ""
        getProductList(category?.id ?: 0, 0)

        binding?.recyclerViewProducts?.addOnScrollListener(object : PaginationScrollListener() {
            // The offset is the number of items the adapter already holds, so with 20 items shown
            // the next request starts at offset 20.
            override fun loadMoreItems() {
                getProductList(
                    category?.id ?: 0,
                    productListAdapter.itemCount
                )
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoading
            }
        })


        // The adapter is cleared first so that later page offsets count from zero again; the
        // spinner is turned off right away rather than when the reload finishes.
        binding?.swipeToRefresh?.setOnRefreshListener {
            productListAdapter.clearList()
            getProductList(category?.id ?: 0, 0)
            binding?.swipeToRefresh?.isRefreshing = false
        }

        setupConnectionError()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to the view's lifecycle, so updates stop once the view is destroyed; the first load
        // was requested earlier in onViewCreated, before this observer exists.
        viewModel.productList.observe(viewLifecycleOwner) {
            productListAdapter.swapData(it)
        }
    }

    private fun setupConnectionError() {
        ConnectionErrorHandler(
            activity as Activity,
            binding?.connectionError,
            object : ConnectionErrorListener {
                override fun onShowAllVideosClicked(data: List<CustomLink>) {
                    navigator?.goToConnectionErrorProducts(data)
                }

                override fun onSupportBtnClick() {
                    goToSupport()
                }

                override fun onRetryBtnClick() {
                    viewModel.retryFunction()
                }

                // Returning true asks the error panel to offer a back button.
                override fun showBackButton(): Boolean = true
            })
    }

    private fun initProductListAdapter(): ProductListAdapter = ProductListAdapter(object : ProductListListener {
        override fun onProductClick(product: Product, index: Int) {
            activityTransferHelper?.goToProductDetailActivity(product)
        }
    }, FirebaseEvent.SOURCE.PRODUCT_LIST_FRAGMENT)

    private fun getProductList(rootCategoryId: Int, offset: Int) {
        viewModel.loadProductList(rootCategoryId, offset)
        // This runs on every page load, but the layout manager and adapter are set only once per
        // view; the adapter is the same lazy instance, so loaded items are kept.
        if (binding?.recyclerViewProducts?.layoutManager == null) {
            binding?.recyclerViewProducts?.layoutManager =
                GridAutoFitLayoutManager(context, 4)
            binding?.recyclerViewProducts?.adapter = productListAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the factory is in place before onViewCreated first uses viewModel.
        setViewModelFactory(
            CategoryFactory(
                Injection.provideCategoryRepository(),
                Injection.provideUserRepository()
            )
        )
        arguments?.let {
            // Read under the key "category"; when it is absent, category keeps its null value.
            category = it.getParcelable("category")
        }
    }
}

package com.tallenex.digitoon.presentation.search

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.Search
import com.tallenex.digitoon.databinding.FragmentSearchBinding
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener
import com.tallenex.digitoon.presentation.category.productlistadapter.ProductListAdapter
import com.tallenex.digitoon.presentation.category.productlistadapter.ProductListListener
import com.tallenex.digitoon.util.GridAutoFitLayoutManager
import com.tallenex.digitoon.util.PaginationScrollListener
import com.tallenex.digitoon.util.SoftKeyboardHelper
import com.tallenex.digitoon.util.helper.FirebaseEvent

/**
 * Search tab: the user's last searches (or the weekly top searches), the query box with the
 * history chips kept in preferences, and the root-category filter. Opened full screen from a root
 * category, the "rootCategory" argument preselects that filter.
 */
class SearchFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>() {
    private val TAG = "SearchFragment"

    /**
     * This is null when the host context is not an ActivityTransferHelper, and product clicks then
     * do nothing.
     */
    private val activityTransferHelper by lazy { context as? ActivityTransferHelper }
    private val productListAdapter by lazy { initProductListAdapter() }
    private val rootCategoryAdapter by lazy {
        SearchRootCategoryAdapter { categoryId -> onRootCategoryClick(categoryId) }
    }

    /**
     * The last query searched; pages after the first and the search-response log use it.
     */
    private var lastSearch: Search? = null

    /**
     * True while a further page of the same query is requested, so its products are appended
     * instead of replacing the list.
     */
    private var loadingMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewModelFactory(
            SearchFactory(
                Injection.provideSearchRepository(),
                Injection.provideCategoryRepository(),
                Injection.provideUserRepository()
            )
        )
        // Opened from a root category, the filter starts on that category; from the tab it starts
        // on "all" (id 0).
        arguments?.getParcelable<Category>("rootCategory")?.let {
            viewModel.setup(it.id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        setupProductList()
        setupRootCategories()
        setupSearchView()
        setupConnectionError()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()

        viewModel.getHistoryTags(requireContext())
        viewModel.getRootCategories()
        // A logged-out user has no last searches, so the weekly top searches are shown instead.
        if (viewModel.isLogin()) viewModel.getUserLastSearch() else viewModel.getTopSearches()
    }

    private fun observeViewModel() {
        viewModel.searchList.observe(viewLifecycleOwner) {
            // A new query or list replaces the shown products; a further page is appended.
            if (!loadingMore) productListAdapter.clearList()
            loadingMore = false
            productListAdapter.swapData(it ?: emptyList())
        }
        viewModel.successSearch.observe(viewLifecycleOwner) {
            it?.let { search -> saveOnHistory(search) }
        }
        viewModel.searchTagHistoryList.observe(viewLifecycleOwner) {
            showHistoryChips(it ?: emptySet())
        }
        viewModel.rootCategories.observe(viewLifecycleOwner) { categories ->
            rootCategoryAdapter.lastSelectedPosition =
                categories?.indexOfFirst { it.isSelected }?.takeIf { it >= 0 } ?: 0
            rootCategoryAdapter.submitList(categories)
        }
    }

    private fun setupProductList() {
        binding?.searchRecyclerView?.layoutManager = GridAutoFitLayoutManager(context, 4)
        binding?.searchRecyclerView?.adapter = productListAdapter
        binding?.searchRecyclerView?.addOnScrollListener(object : PaginationScrollListener() {
            override fun loadMoreItems() {
                // Only search results are paged; the last and top searches come as one page.
                val search = lastSearch ?: return
                if (viewModel.searchTitle.value != SearchTitleStatus.RESULT) return
                loadingMore = true
                viewModel.search(search.copy(offset = productListAdapter.itemCount), true)
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoading
            }
        })
    }

    private fun setupRootCategories() {
        binding?.recyclerViewCategories?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclerViewCategories?.adapter = rootCategoryAdapter
    }

    private fun setupSearchView() {
        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
        binding?.goSearchImg?.setOnClickListener {
            search(binding?.searchView?.query?.toString())
        }
    }

    private fun setupConnectionError() {
        ConnectionErrorHandler(
            activity as Activity?,
            binding?.connectionError,
            object : ConnectionErrorListener {
                override fun onShowAllVideosClicked(data: List<CustomLink>) {
                    mainNavigator?.goToConnectionErrorProducts(data)
                }

                override fun onSupportBtnClick() {
                    goToSupport()
                }

                override fun onRetryBtnClick() {
                    viewModel.retryFunction()
                }

                override fun showBackButton(): Boolean = arguments?.containsKey("rootCategory") == true
            })
    }

    private fun search(query: String?) {
        val tag = query?.trim()
        if (tag.isNullOrEmpty()) return
        SoftKeyboardHelper.hideSoftKeyboard(this)
        binding?.searchView?.clearFocus()
        FirebaseEvent.with(requireContext()).search(tag, viewModel.userRepository?.userId ?: 0)

        val search = Search(category = viewModel.currentRootCategoryId, tag = tag)
        lastSearch = search
        loadingMore = false
        viewModel.cancelSearch()
        viewModel.search(search)
    }

    private fun onRootCategoryClick(categoryId: Int) {
        viewModel.currentRootCategoryId = categoryId
        // With a query already searched, the results follow the new filter at once.
        lastSearch?.let { search(it.tag) }
    }

    /**
     * The newest query goes first; an older entry with the same text is dropped.
     */
    private fun saveOnHistory(search: Search) {
        val context = context ?: return
        val history = mutableListOf(Search(tag = search.tag))
        viewModel.searchTagHistoryList.value?.filterTo(history) { it.tag != search.tag }
        viewModel.saveTagOnHistoryList(context, history)
        viewModel.getHistoryTags(context)
    }

    private fun showHistoryChips(history: Set<Search>) {
        val chipGroup = binding?.searchHistoryChipGroup ?: return
        chipGroup.removeAllViews()
        history.forEach { search ->
            val tag = search.tag ?: return@forEach
            chipGroup.addView(Chip(chipGroup.context).apply {
                text = tag
                setOnClickListener { binding?.searchView?.setQuery(tag, true) }
            })
        }
    }

    private fun initProductListAdapter(): ProductListAdapter = ProductListAdapter(object : ProductListListener {
        override fun onProductClick(product: Product, index: Int) {
            // A click on a found product is logged with the query that found it.
            if (viewModel.searchTitle.value == SearchTitleStatus.RESULT) {
                lastSearch?.tag?.let { tag ->
                    viewModel.sendSearchResponse(product.id ?: 0, tag, index)
                    FirebaseEvent.with(requireContext()).searchResponse(
                        tag, product.id ?: 0, product.name, viewModel.userRepository?.userId ?: 0
                    )
                }
            }
            activityTransferHelper?.goToProductDetailActivity(product)
        }
    }, FirebaseEvent.SOURCE.SEARCH_FRAGMENT)
}

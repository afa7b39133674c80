/*
 * Callbacks passed to HomeAdapter and implemented in HomeFragment.initHomeAdapter. Most carry a
 * URL or model to navigate to. rvUGCFun instead hands over a UGC row's RecyclerView and adapter so
 * the implementer can attach paging and keep the adapter for later pages.
 */
package com.tallenex.digitoon.presentation.home

import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Homeitem
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.Ugc
import com.tallenex.digitoon.presentation.home.`fun`.HomeItemUgcFunAdapter

/**
 * Click and binding callbacks raised by home list items; only a UGC row's list and next-page URL
 * may be null.
 */
interface HomeItemListener {
    fun onHomeItemClick(product: Product, homeitem: Homeitem)

    fun onAdBannerClick(url: String)

    fun onIntentClick(url: String)

    fun onCategoryClick(category: Category)

    /**
     * rowMode is 17 for the latest row and 18 for the popular row, as HomeFragment reads it.
     */
    fun rvUGCFun(
        recyclerView: RecyclerView,
        ugcList: List<Ugc>?,
        url: String?,
        adapter: HomeItemUgcFunAdapter,
        rowMode: Int
    )

    fun onGameClick(url: String)

    fun onUgcClick(url: String)

    fun buttonAddUgcClicked()

    fun onUGCFunClick(
        ugcList: List<Ugc>,
        ugc: Ugc,
        rowMode: Int,
        url: String
    )

    fun onInstantPlayProductClick(product: Product, homeitem: Homeitem)

}

/*
 * On a product click, stores the product as selected in both the view model and the fragment
 * before calling the fragment's onItemClick, so later code can read either copy.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

import com.tallenex.digitoon.data.model.Product

internal class ItemClickHandler(private val fragment: KidsModeCategoryFragment) :
    ((Product) -> Unit) {
    override fun invoke(product: Product) {
        fragment.viewModel.selectedProduct = product
        fragment.selectedProduct = product
        fragment.onItemClick(product)
    }
}

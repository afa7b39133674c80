/*
 * Follows the same pick flow as ProductSelectHandler, but also stores the product on the fragment
 * and passes true as the third argument to onProductClick.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

import com.tallenex.digitoon.data.model.Product

internal class ProductSelectMarkedHandler(
    private val model: KidsModeViewModel,
    private val fragment: KidsModeCategoryFragment
) : ((Product) -> Unit) {
    override fun invoke(product: Product) {
        model.selectedProduct = product
        fragment.selectedIsp = model.selectedProduct?.isp
        // The fragment's copy is what StartLoginCallback falls back to when the activity's view
        // model has no selected product.
        fragment.selectedProduct = product
        // product type 4 is a game
        if (model.selectedProduct?.productType == 4) {
            fragment.onGameClick(model.selectedProduct)
        } else {
            val files = model.selectedProduct?.files
            // start from the last watched file, if any
            val lastFile = fragment.getLastWatchedFile(product)
            val position = if (lastFile != null) {
                // Gives -1 when the last watched file is not among the files, and 0 when files is
                // null.
                files?.indexOf(lastFile) ?: 0
            } else {
                0
            }
            fragment.onProductClick(files ?: arrayListOf(), position, true)
        }
    }
}

/*
 * Handles a product pick by recording it as selected in the view model and its isp on the
 * fragment. A product of type 4 then goes to onGameClick; any other product starts playback of its
 * files at the last watched file, with false as the third argument.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

import com.tallenex.digitoon.data.model.Product

internal class ProductSelectHandler(
    private val model: KidsModeViewModel,
    private val fragment: KidsModeCategoryFragment
) : ((Product) -> Unit) {
    override fun invoke(product: Product) {
        model.selectedProduct = product
        fragment.selectedIsp = model.selectedProduct?.isp
        // product type 4 is a game
        if (model.selectedProduct?.productType == 4) {
            fragment.onGameClick(model.selectedProduct)
        } else {
            val files = model.selectedProduct?.files
            // start from the last watched file, if any
            val lastFile = fragment.getLastWatchedFile(product)
            val position = if (lastFile != null) {
                // indexOf gives the position of the last watched file, for example 1 for b in [a,
                // b, c], and -1 when that file is not in the list. A null files list gives 0.
                files?.indexOf(lastFile) ?: 0
            } else {
                0
            }
            // A product with null files still reaches onProductClick, with an empty list.
            fragment.onProductClick(files ?: arrayListOf(), position, false)
        }
    }
}

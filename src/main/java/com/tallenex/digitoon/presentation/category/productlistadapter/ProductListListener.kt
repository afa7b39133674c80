/*
 * Callback for a product tap, giving the product and its list position.
 */
package com.tallenex.digitoon.presentation.category.productlistadapter

import com.tallenex.digitoon.data.model.Product

interface ProductListListener {
    fun onProductClick(product: Product, index: Int)
}

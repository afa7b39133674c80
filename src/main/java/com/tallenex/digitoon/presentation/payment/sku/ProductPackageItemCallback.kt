/*
 * Receives taps from product package rows: single-package gets and the file row's full episode
 * list.
 */
package com.tallenex.digitoon.presentation.payment.sku

import com.tallenex.digitoon.data.model.payment.ProductPackage

interface ProductPackageItemCallback{
    fun onProductPackageClick(productPackage: ProductPackage)
    fun onFileEpisodesClick(fileProductPackages: ArrayList<ProductPackage>)
}

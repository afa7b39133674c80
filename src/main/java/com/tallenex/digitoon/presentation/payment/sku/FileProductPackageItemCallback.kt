/*
 * Receives taps on the get button of a file package row.
 */
package com.tallenex.digitoon.presentation.payment.sku

import com.tallenex.digitoon.data.model.payment.ProductPackage

interface FileProductPackageItemCallback{
    fun onProductPackageClick(productPackage: ProductPackage)
}

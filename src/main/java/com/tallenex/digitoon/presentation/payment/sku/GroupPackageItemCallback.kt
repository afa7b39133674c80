/*
 * Receives taps on a grouped operator package row.
 */
package com.tallenex.digitoon.presentation.payment.sku

import com.tallenex.digitoon.data.model.payment.OperatorPackage

interface GroupPackageItemCallback {
    fun onGroupedPackageClick(groupedPackage: OperatorPackage)
}

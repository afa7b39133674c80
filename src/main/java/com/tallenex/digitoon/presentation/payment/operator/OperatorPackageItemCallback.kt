/*
 * Lets the adapter's owner react when a user taps an operator package row.
 */
package com.tallenex.digitoon.presentation.payment.operator

import com.tallenex.digitoon.data.model.payment.OperatorPackage

interface OperatorPackageItemCallback {
    fun onOperatorPackageClick(operatorPackage: OperatorPackage)
}

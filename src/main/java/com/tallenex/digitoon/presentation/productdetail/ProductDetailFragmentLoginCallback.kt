/*
 * Bridges login outcomes for the product detail screen: a successful login starts payment in the
 * fragment, and a cancelled login runs the activity's back navigation.
 */
package com.tallenex.digitoon.presentation.productdetail

import com.tallenex.digitoon.presentation.login.LoginCallback

internal class ProductDetailFragmentLoginCallback(
    private val fragment: ProductDetailFragment,
    private val activity: ProductDetailActivity
) : LoginCallback {

    override fun loginSuccess() {
        fragment.startPayment()
    }

    override fun cancelLogin() {
        activity.onBackPressed()
    }
}

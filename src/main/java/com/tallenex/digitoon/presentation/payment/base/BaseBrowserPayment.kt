/*
 * Base for payments completed in an in-app web page. A subclass builds the gateway URL with
 * makeUrl and parses the returned URI in handlePaymentResult. makeBrowserFragment wraps that URL
 * in a BrowserFragment carrying an Authorization header and the query params from setQueryParams.
 * showExitConfirm and exitBrowser close the browser by popping the navigator's back stack.
 */
package com.tallenex.digitoon.presentation.payment.base

import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.view.View
import com.tallenex.browser.BrowserContractor
import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.presentation.payment.PaymentNavigator

abstract class BaseBrowserPayment(private val activity: Activity,
                                  private val productPackage: ProductPackage,
                                  private val navigator: PaymentNavigator?) : IPayment, BrowserContractor {

    companion object {
        const val KEY_AUTHORIZATION = "Authorization"
        const val STATUS = "status"
        const val STATUS_CODE = "10"
        const val BEST_APP = "bestapp"
    }

    abstract fun makeUrl(discountCode: String): String

    abstract fun handlePaymentResult(uri: Uri)

    /**
     * Create fragment to load url in webview
     */
    fun makeBrowserFragment(url: String, header: HashMap<String, String>, queryParams: HashMap<String, String>): BrowserFragment {
        return BrowserFragment.Builder(
                url = url)
                .showAddressBar(true)
                .setRequestHeader(header)
                .setQueryParams(queryParams)
                .build()
                .apply {
                    // Registers this instance as the browser's action listener, so
                    // BrowserContractor events from the page reach this payment object.
                    setActionListener(this@BaseBrowserPayment)
                }
    }

    //region Set data that we should send to payment gateway
    fun setHeader(token: String): HashMap<String, String> {
        val header = HashMap<String, String>()
        // The token is sent exactly as given under the Authorization key; no scheme prefix is
        // added here.
        header[KEY_AUTHORIZATION] = token
        return header
    }

    fun setQueryParams(): HashMap<String, String> {
        val queryParams = HashMap<String, String>()
        // dg_id is read from the local user database synchronously, on whichever thread calls
        // this.
        queryParams["dg_id"] = Injection.provideDatabase().userDao().getDGId()
        queryParams["flavor"] = "bazarProductionBase"
        queryParams["version"] = "59099"
        return queryParams
    }
    //endregion

    fun showExitConfirm(canceled:()->Unit) {
        val dialog = activity.layoutInflater.inflate(R.layout.bank_exit_dialog, null, false)
        val alert = AlertDialog.Builder(activity)
                .setView(dialog).show()
        dialog.findViewById<View>(R.id.cancel_bank_btn)?.setOnClickListener {
            // The caller's cancel action runs first, then the dialog is dismissed and the browser
            // is closed.
            canceled.invoke()
            alert.dismiss()
            exitBrowser()
        }
    }

    fun exitBrowser() {
        // No pop happens while the activity is finishing, and a null navigator or fragment manager
        // makes this a no-op.
        if (!activity.isFinishing)
            navigator?.fragmentManager?.popBackStackImmediate()
    }

}

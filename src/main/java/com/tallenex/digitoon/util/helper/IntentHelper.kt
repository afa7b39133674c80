/*
 * Routes a clicked URL either to an in-app screen or to an external activity. The entry function
 * checks for a non-empty "navigate" query parameter and sends the URL to handleIntentClick if one
 * exists, or to handleAdBannerClick if not. handleIntentClick maps the navigate value to an
 * ActivityTransferHelper call, so the given Context must implement that interface.
 */
package com.tallenex.digitoon.util.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper

const val LOG_TAG = "Intent Helper"

fun handleBannerOrIntentNavigationBasedOnType(context: Context, url: String) {
    val uri = Uri.parse(url)
    if (uri != null) {
        // The isHierarchical check comes first because getQueryParameter throws on opaque URIs
        // such as "mailto:x".
        if (uri.isHierarchical && uri.getQueryParameter("navigate")?.isNotEmpty() == true) {
            handleIntentClick(context, url)
        } else {
            handleAdBannerClick(context, url)
        }
    }
}

fun handleAdBannerClick(context: Context, url: String) {
    try {
        Log.d(LOG_TAG, "onAdBannerClick -> url: $url")
        val intent =
            if (url.startsWith("http://") || url.startsWith("https://")) {
                val data = Uri.parse(url.trim())
                Intent(Intent.ACTION_VIEW, data)
            } else {
                // Any other link opens only a browsable activity, never a component it names.
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            }
        // NEW_TASK lets startActivity work from a non-activity Context, and NO_HISTORY keeps the
        // opened activity off the back stack.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        context.startActivity(intent)
    } catch (e: Exception) {
        Log.d(LOG_TAG, "onAdBannerClick error: $e")
        e.printStackTrace()
    }
}

fun handleIntentClick(
    context: Context, url: String, defaultAction: String? = null, defaultId: String? = null
) {
    // The cast is lazy, so it runs, and can throw, only when a branch first uses the helper.
    val transferHelper by lazy { context as ActivityTransferHelper }
    val data: Uri = Uri.parse(url)
    // Query values take precedence over the defaults: with "?navigate=PaymentActivity" and
    // defaultId "7", id becomes "7".
    val action = data.getQueryParameter("navigate") ?: defaultAction
    val id = data.getQueryParameter("id") ?: defaultId
    if (action == null) return
    when (action) {
        "ProductDetailActivity" -> {
            val product = Product()
            if (id == null) return
            // A non-numeric id such as "abc" throws NumberFormatException, which is not caught
            // here.
            product.id = id.toInt()
            product.analyticSource = FirebaseEvent.SOURCE.INTERNAL_DEEP_LINK
            transferHelper?.goToProductDetailActivity(product)
        }
        "ProfileFragment" -> {
            transferHelper?.goToProfileFragment()
        }
        "EditProfileFragment" -> {
            transferHelper?.goToEditProfileFragment()
        }
        "PaymentActivity" -> {
            transferHelper?.goToPaymentActivity(id)
        }
        "BrowserFragment" -> {
            val userDao = Injection.provideDatabase().userDao()
            // The header keeps the stored token as is, while the cookies below strip its "Token "
            // prefix.
            val bearerToken = hashMapOf(Pair("Authorization", userDao.getToken() ?: ""))
            val tokens = hashMapOf(
                Pair("dg_id", Injection.provideDatabase().userDao().getDGId()),
                Pair("flavor", "bazarProductionBase"),
                Pair("version", "59099"),
                Pair("platform", "Android")
            )
            val cookies = listOf(
                "token=${userDao.getToken()?.replace("Token ", "") ?: ""}",
                "refresh_token=${userDao.getRefreshToken()?.replace("Token ", "") ?: ""}", "dg_id=${userDao.getDGId()}"
            )
            // Without an id, the browser is not opened.
            if (id != null) {
                transferHelper?.goBrowserFragmentInFullScreen(
                    id,
                    bearerToken,
                    tokens,
                    cookies
                )
            }
        }
        else -> {
            // Unknown actions are passed on unchanged, with the possibly null id.
            transferHelper?.onIntentClicked(action, id)
        }
    }
}

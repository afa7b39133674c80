/*
 * Routes the product detail screen to its follow-up screens: fragments go through the inherited
 * navigation helpers, dialog fragments are shown on the shared fragment manager, and activities
 * are started with their inputs packed as intent extras. Product detail, comment list and download
 * dialog receive this controller as their navigator, so they reach later screens through the same
 * instance. The player and product-payment paths start activities with request codes, so the
 * calling activity can get a result back. The full-screen browser path clears the WebView cookie
 * store, sets the given cookies for the url, and adds the browser fragment over the root
 * container.
 */
package com.tallenex.digitoon.presentation.productdetail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tallenex.browser.BrowserContractor
import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.PromotionAdapterModel
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.model.payment.PaymentProduct
import com.tallenex.digitoon.data.model.quiz.Quiz
import com.tallenex.digitoon.presentation.base.ConnectionErrorProductFragment
import com.tallenex.digitoon.presentation.base.NavigatorController
import com.tallenex.digitoon.presentation.home.GameActivity
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.player.DigitoonPlayerConfig
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationFragment
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationListener
import com.tallenex.digitoon.presentation.payment.PaymentActivity
import com.tallenex.digitoon.presentation.productdetail.comment.CommentDialogFragment
import com.tallenex.digitoon.presentation.productdetail.comment.CommentFragment
import com.tallenex.digitoon.presentation.productdetail.download.DownloadDialogFragment
import com.tallenex.digitoon.presentation.productdetail.promotion.PromotionFragment
import com.tallenex.digitoon.presentation.productdetail.quiz.QuizActivity
import com.tallenex.digitoon.presentation.productdetail.quiz.QuizDetailsDialogFragment
import com.tallenex.digitoon.presentation.tag.TagsFragment
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.extensions.TransitionAnimation
import com.tallenex.digitoon.util.extensions.setCustomAnimation
import com.tallenex.digitoon.util.helper.FirebaseEvent
import androidx.core.os.bundleOf
import com.tallenex.digitoon.util.AppConstant

/**
 * Holds no state of its own; fragmentManager and rootView are passed to NavigatorController and
 * read back from there by the methods below.
 */
class DetailNavigatorController(fragmentManager: FragmentManager, rootView: Int) :
    NavigatorController(
        fragmentManager,
        rootView
    ) {

    /**
     * The back stack tag is built from the product id, so product 12 gets "detail12" and each
     * product detail has its own tag. The product travels in the arguments bundle, while the
     * navigator and music view model are assigned as properties on the new instance.
     */
    fun replaceProductDetail(product: Product, musicViewModel: SmartMusicPlayerViewModel) {
        replaceFragment(
            ProductDetailFragment().apply {
                arguments = bundleOf("product" to product)
                navigator = this@DetailNavigatorController
                musicPlayerViewModel = musicViewModel
            },
            TransitionAnimation.NO_ANIMATION,
            "detail${product.id}"
        )
    }

    /**
     * Builds the fragment through PromotionFragment.newInstance and shows it with changeFragment
     * under the fixed tag "promotion".
     */
    fun gotoPromotionFragment(promotionAdapterModel: PromotionAdapterModel) {
        changeFragment(
            PromotionFragment.newInstance(promotionAdapterModel),
            TransitionAnimation.NO_ANIMATION,
            "promotion"
        )
    }

    /**
     * Shows the comment-writing dialog under tag "sendComment", passing name, id and score
     * unchanged to its factory.
     */
    fun gotoSendCommentDialog(productName: String, productId: Int, productScore: Int) {
        CommentDialogFragment.newInstance(productName, productId, productScore)
            .show(fragmentManager, "sendComment")
    }

    /**
     * The comment list gets this controller as its navigator before replaceFragment places it
     * under tag "comment".
     */
    fun gotoCommentFragment(productId: Int) {
        replaceFragment(CommentFragment.newInstance(productId).apply { navigator = this@DetailNavigatorController },
                TransitionAnimation.NO_ANIMATION, "comment")
    }

    /**
     * Preconditions: video must be non-null with a non-null first entry whose id is non-null,
     * because the log lines dereference them with !!. selectedSourceIndex must also be a valid
     * index into video, or get throws.
     */
    fun goToPlayerActivity(activity: Activity, videoSource: VideoSource, ispInfo: Isp?) {
        Log.d(
            "logCheck",
            "goToPlayerActivity: " + videoSource.video!![0]?.watchedLength
        )
        val l: Long? = videoSource.video!![0]?.watchedLength
        Log.d(
            "logCheck",
            "goToPlayerActivity watchedlength: $l   ${videoSource.video!![0].id!!}"
        )
        val intent =
            Intent(activity, NewPlayerActivity::class.java)
        Log.d("TAG", "goToPlayerActivity: ")
        intent.putExtra("VIDEO_SOURCE", videoSource)
        intent.putExtra(
            "CONTROL_VIEW_CONFIG",
            ControllerConfig()
        )
        val adaptiveBitrateEnabled = videoSource.video?.get(videoSource.selectedSourceIndex)?.id != "-1"
        // The selected source's product file type (videoType; fileType is 2 or 4, stream or download)
        // decides whether the player runs in interactive mode.
        val isInteractive = videoSource.video?.get(videoSource.selectedSourceIndex)?.videoType == 90
        // The flag is stored on the VideoSource itself. A null entry, or one whose videoType is
        // anything other than 90, yields false.
        videoSource.isInteractive = isInteractive
        // The player config carries only the ISP info, which may be null.
        intent.putExtra(
            "digitoon_player_config",
            DigitoonPlayerConfig(
                ispInfo = ispInfo
            )
        )
        // Started for a result with request code WATCHED_LENGTH_CODE, so the calling activity gets
        // the player's result back in onActivityResult.
        ActivityCompat.startActivityForResult(activity, intent, AppConstant.WATCHED_LENGTH_CODE, Bundle())
    }

    fun gotoDownloadDialog(
        fileId: Int,
        fileType: String,
        ispRateName: String,
        listener: ProductDetailListener.DownloadListener
    ) {
        // The navigator and download listener are set on the dialog instance, not in its
        // arguments, before it is shown under "downloadDialog".
        DownloadDialogFragment.newInstance(
            fileId,
            fileType,
            ispRateName
        ).also { dialogFragment ->
            dialogFragment.navigator = this
            dialogFragment.setListener(listener)
        }.show(fragmentManager, "downloadDialog")
    }

    /**
     * Adds the tags list with the category in its arguments, under the tag "productList".
     */
    fun goToTagsList(category: Category) {
        addFragment(
            TagsFragment().also { fragment ->
                fragment.arguments = bundleOf("category" to category)
            },
            TransitionAnimation.NO_ANIMATION,
            "productList"
        )
    }

    /**
     * The link list goes into the arguments under the key "products". The tag string must be
     * matched exactly wherever this fragment is looked up by tag.
     */
    fun goToConnectionErrorProducts(products: List<CustomLink>){
        addFragment(
            ConnectionErrorProductFragment().also { fragment ->
                fragment.arguments = bundleOf("products" to products)
            },
            TransitionAnimation.NO_ANIMATION,
            "connestionErrorProductsFragment"
        )
    }

    /**
     * The authentication fragment is created with setFromKidsMode(false) and the caller's listener
     * attached before it is added.
     */
    fun goToAuthentication(authenticationListener: AuthenticationListener) {
        addFragment(
            AuthenticationFragment.newInstance().also {
                it.setFromKidsMode(false)
                it.setListener(authenticationListener)
            },
            TransitionAnimation.NO_ANIMATION,
            "authentication"
        )
    }

    fun goToPaymentActivity(
        activity: Activity,
        paymentProduct: PaymentProduct?,
        requestCode: Int? = null,
        discount: String? = null
    ) {
        // Branch order: a non-empty discount wins even when a paymentProduct is also given. With
        // the discount null or "" and a product present, the product path runs. With neither,
        // startPayment gets null for both middle arguments. Example: discount "", product p,
        // requestCode null → startPaymentWithProduct(activity, p, source, 1047). requestCode is
        // used only on the product path, and every branch reports PRODUCT_DETAIL_FRAGMENT as the
        // source.
        if (!discount.isNullOrEmpty()) {
            PaymentActivity.startPaymentWithDiscount(activity, discount, FirebaseEvent.SOURCE.PRODUCT_DETAIL_FRAGMENT)
        } else if (paymentProduct != null) {
            PaymentActivity.startPaymentWithProduct(
                activity,
                paymentProduct,
                FirebaseEvent.SOURCE.PRODUCT_DETAIL_FRAGMENT,
                requestCode ?: 1047
            )
        } else {
            PaymentActivity.startPayment(
                activity,
                null,
                null,
                FirebaseEvent.SOURCE.PRODUCT_DETAIL_FRAGMENT
            )
        }
    }

    /**
     * Uses plain startActivity, so no result comes back to the caller.
     */
    fun goToGameActivity(activity: FragmentActivity, product: Product) {
        activity.startActivity(
            Intent(activity, GameActivity::class.java).also {
                it.putExtra("product", product)
            }
        )
    }

    /**
     * The click callback is assigned to mOnLoginClick before the dialog is shown under
     * "loginDialog".
     */
    fun goToLoginAttentionDialog(onLoginClick: LoginDialog.OnLoginClick) {
        LoginDialog().also {
            it.mOnLoginClick = onLoginClick
        }.show(fragmentManager, "loginDialog")
    }

    /**
     * The dialog receives its data and listener through its constructor rather than an arguments
     * bundle.
     */
    fun goToQuizDetailsDialogFragment(
        isQuizProduct: Boolean,
        quizzes: List<Quiz>,
        quizTypeTitle: String,
        listener: QuizDetailsDialogFragment.QuizDetailsButtonsClickListener
    ) {
        val dialogFragment =
            QuizDetailsDialogFragment(isQuizProduct, quizzes, quizTypeTitle, listener)
        dialogFragment.show(fragmentManager, "QUIZ_DETAILS_DIALOG_FRAGMENT")
    }

    fun goToQuizActivity(
        activity: Activity,
        quizId: Int,
        isQuizProduct: Boolean,
        firstQuestionUrl: String,
        questionsCount: Int,
        quizDuration: Int,
        quizType: Int,
        productVideoSource: VideoSource,
        productPaymentProduct: PaymentProduct,
        useEnglishNumbers: Boolean
    ) {
        // Each argument becomes an extra under a literal string key, so renaming a key here
        // changes where the value is stored. The activity is started with startActivity, so no
        // result is returned.
        val intent = Intent(activity, QuizActivity::class.java).apply {
            putExtra("QUESTION_URL", firstQuestionUrl)
            putExtra("IS_QUIZ_PRODUCT", isQuizProduct)
            putExtra("QUIZ_ID", quizId)
            putExtra("QUESTION_COUNT", questionsCount)
            putExtra("QUIZ_DURATION", quizDuration)
            putExtra("QUIZ_TYPE", quizType)
            putExtra("PRODUCT_VIDEO_SOURCE", productVideoSource)
            putExtra("QUIZ_PAYMENT_PRODUCT", productPaymentProduct)
            putExtra("QUIZ_USE_ENGLISH_NUMBERS", useEnglishNumbers)
        }
        activity.startActivity(intent)
    }

    /**
     * Uses add rather than replace, so the current fragment stays beneath the new one. The same
     * string serves as fragment tag and back stack name, so back pops it. If rootView is null,
     * nothing is added and the begun transaction is never committed.
     */
    private fun loadFragmentWholeScreen(
        fragment: Fragment,
        animationType: TransitionAnimation,
        backStackTag: String
    ) {
        fragmentManager
            .beginTransaction()
            .apply {
                rootView?.let {
                    setCustomAnimation(animationType)
                    add(it, fragment, backStackTag)
                    addToBackStack(backStackTag)
                    commit()
                }
            }
    }

    fun goBrowserFragmentInFullScreen(
        url: String,
        header: HashMap<String, String>,
        params: HashMap<String, String>,
        cookiesList: MutableList<String>,
        actionListener: BrowserContractor
    ) {
        // The browser is built with the caller's headers and query params, the address bar hidden
        // and the screen kept on. The action listener is set after build.
        val browserFragment = BrowserFragment.Builder(url)
            .setRequestHeader(header)
            .setQueryParams(params)
            .showAddressBar(false)
            .setKeepScreenOn()
            .build().also {
                it.actionListener = actionListener
            }

        // Clears existing cookies before the loop below sets the given ones, but only on API 21
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookie()
        }

        // Each string is stored as a cookie for the target url.
        cookiesList.forEach {cookie ->
            CookieManager.getInstance().setCookie(url, cookie)
        }

        // flush writes the cookie store to persistent storage before the browser fragment is
        // added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().flush()
        }

        // The fragment is added over the root container with a fade, under the tag
        // "browserFragment".
        loadFragmentWholeScreen(browserFragment, TransitionAnimation.FADE,"browserFragment")
    }
}

/*
 * Shows a product's detail screen inside one fragment container, choosing the product from a
 * notification extra, a deep-link URI or a parcelled "product" extra, and handing it to the
 * navigator. Every incoming intent, whether in onCreate or onNewIntent, goes through
 * handleCampaign and then handleIntent, which ends in goToProductDetailActivity and the
 * navigator's fragment replacement. The navigator and the isFromDeepLinks flag are shared state:
 * onBackPressed reads the flag to decide whether to open the parent activity. Fragment callbacks
 * are routed from here to the video player, login, payment, tags and full-screen browser flows.
 */
package com.tallenex.digitoon.presentation.productdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.widget.Toast
import androidx.core.app.NavUtils
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.ProductFromIntent
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.databinding.ActivityProductDetailBinding
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.musicplayer.ASong
import com.tallenex.digitoon.presentation.musicplayer.PlaybackState
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerActivity
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType
import com.tallenex.digitoon.util.AppConstant
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.PushNotificationLogHelper
import com.tallenex.digitoon.util.helper.FirebaseEvent
import org.parceler.Parcels

class ProductDetailActivity : SmartMusicPlayerActivity<ProductDetailViewModel, ActivityProductDetailBinding>(), ActivityTransferHelper {

    /**
     * Set in onCreate before handleIntent runs; every navigation method here depends on it.
     */
    lateinit var navigator: DetailNavigatorController
    var TAG = "ProductDetailActivity"
    /**
     * Set only for intents resolved from a deep-link URI, so backing out of the last fragment
     * opens the parent activity instead of leaving the app.
     */
    private var isFromDeepLinks: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Campaign values are recorded before the view model factory is set, so they are stored
        // even if the product cannot be resolved.
        handleCampaign(intent)
        Log.d("createcheck", "onCreate: det activi")

        val productDetailRepository = Injection.provideProductDetailRepository()
        val quizRepository = Injection.provideQuizRepository()
        val userRepository = Injection.provideUserRepository()
        val factory = ProductDetailFactory(
                productDetailRepository,
                quizRepository,
                userRepository
        )
        setViewModelFactory(factory)
        navigator = DetailNavigatorController(supportFragmentManager, R.id.detail_fragment_container)
        // Must come after the factory and navigator are set, because goToProductDetailActivity
        // uses navigator and musicPlayerViewModel; a lateinit navigator read earlier would throw.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to an existing instance get the same campaign and product handling as
        // a fresh launch.
        handleCampaign(intent)
        handleIntent(intent)
    }

    private fun handleCampaign(intent: Intent?) {
        // Runs only when the intent carries a non-null, non-empty data string.
        if ((intent?.dataString?.length ?: 0) > 0 && intent?.dataString != "") {
            // The "campaign" query parameter wins; "utm_campaign" is read only when it is missing
            // or empty.
            var campaign = Uri.parse(intent?.dataString).getQueryParameter("campaign")
            if (campaign.isNullOrEmpty()) {
                campaign = Uri.parse(intent?.dataString).getQueryParameter("utm_campaign")
            }
            if (campaign != null) {
                val userRepository = Injection.provideUserRepository()
                val user = userRepository.user
                // With no stored user the campaign is dropped; otherwise it is kept on the user,
                // passed to ServiceGenerator and persisted.
                if (user != null) {
                    user.campaign = campaign
                    ServiceGenerator.setCampaign(campaign)
                    userRepository.updateUser(user)
                }
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        PushNotificationLogHelper.createPushNotificationFromIntent(this, intent)
        // The sources are tried in order: a non-zero "notifProductId" extra, then the data URI,
        // then the "product" extra. For example, notifProductId=42 opens product 42 tagged with
        // the NOTIFICATION source.
        val productId = intent.getIntExtra("notifProductId", 0)
        if (productId != 0) {
            val product = Product()
            product.id = productId
            product.analyticSource = FirebaseEvent.SOURCE.NOTIFICATION
            goToProductDetailActivity(product)
        } else if (intent.data != null) {
            val product = getProductFromIntent(intent.data)
            Log.d(TAG, "onCreate: deepLink: $product")
            // Covers both a URI that failed to parse (null result) and one with no product id; the
            // toast is shown and the finish is delayed 1000 ms so the user can see it.
            if (product?.productId == null) {
                Toast.makeText(this@ProductDetailActivity, "نمایش محصول با خطا مواجه شد", Toast.LENGTH_SHORT).show()
                Handler().postDelayed({ finish() }, 1000)
                return
            }
            val p = Product()
            p.id = product.productId
            p.intentFileId = product.fileId
            p.directPlayer = product.directPlayer
            p.analyticSource = FirebaseEvent.SOURCE.EXTERNAL_DEEP_LINK
            goToProductDetailActivity(p)
            isFromDeepLinks = true
        } else {
            var product: Product? = null
            // The extra may be a Product that is itself Parcelable, or a Parceler wrapper; a
            // failed cast falls back to Parcels.unwrap.
            try {
                product = intent.getParcelableExtra("product") as Product?
            } catch (cce: ClassCastException) {
                product = Parcels.unwrap<Product>(intent.getParcelableExtra<Parcelable>("product"))
            }
            if (product != null) {
                goToProductDetailActivity(product)
            } else {
                // When no product is found, the activity stays open with only a toast.
                Toast.makeText(this@ProductDetailActivity, getString(R.string.product_not_identified), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Reads the deep link path segments into the product id, file id and direct-player flag
    private fun getProductFromIntent(uri: Uri?): ProductFromIntent? {
        // A URI with no path segments gives null, which handleIntent treats as a failed deep link.
        if (uri != null && uri.pathSegments != null && uri.pathSegments.isEmpty()) return null
        var product: ProductFromIntent? = null
        try {
            val tmpProduct = ProductFromIntent()
            uri?.pathSegments?.forEach {
                when {
                    // A "player" segment only sets the direct-player flag and sets no id.
                    it == "player" -> tmpProduct.directPlayer = true
                    it.contains("") -> tmpProduct.fileId = it.split(*charArrayOf()).last().toInt()
                    it == "animations" || it == "collection" -> {
                    }
                    else -> tmpProduct.productId = it.split(*charArrayOf()).last().toInt()
                }
            }
            // Any exception while parsing a segment, such as a non-numeric id, skips this
            // assignment, so the method returns null.
            product = tmpProduct
        } catch (e: Throwable) {
        }
        return product
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: detail result requestCode: $requestCode resultCode: $resultCode")
        // Results other than RESULT_OK are not forwarded. OK results, such as the player's
        // WATCHED_LENGTH_CODE result, go to every fragment in the activity's fragment manager.
        if (resultCode != RESULT_OK) return
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }


    override fun onBackPressed() {
        // With one back-stack entry left, the activity finishes instead of popping to an empty
        // container. For deep links, the parent activity intent is started first when the manifest
        // declares one.
        if (supportFragmentManager.backStackEntryCount == 1) {
            if (isFromDeepLinks) {
                val homeActivityIntent = NavUtils.getParentActivityIntent(this)
                if (homeActivityIntent != null) startActivity(homeActivityIntent)
            }
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onIntentClicked(action: String, id: String) {
    }

    override fun goToProfileFragment() {
    }

    override fun goToPlayerActivity(videoSource: VideoSource) {
        val intent = Intent(this, NewPlayerActivity::class.java)
        // VideoSource and ControllerConfig are cast to Parcelable so they go through the
        // Parcelable putExtra overload.
        intent.putExtra("VIDEO_SOURCE", videoSource as Parcelable)
        intent.putExtra("CONTROL_VIEW_CONFIG", ControllerConfig(ControllerType.VOD, true, false, true, true, true, true) as Parcelable)
        // The player's result comes back through onActivityResult, which forwards it to the
        // fragments.
        startActivityForResult(intent, AppConstant.WATCHED_LENGTH_CODE)
    }

    override fun onSongChanged(song: ASong?) {
        super.onSongChanged(song)
    }

    override fun onPlaybackStateChanged(state: PlaybackState) {
        super.onPlaybackStateChanged(state)
    }

    override fun goToTalePlayer(aSong: ASong) {
    }

    override fun goToEditProfileFragment() {
    }

    override fun goToKidsModeActivity() {
    }

    override fun goToTags(category: Category) {
        navigator.goToTagsList(category)
    }

    override fun isTimeLimit() {
        showToast("برای امروز کافیه!")
        // A time limit closes the whole activity, whatever the back stack holds.
        finish()
    }

    override fun isLocked() {
        showToast("این محصول قفل شده!فعلا نمیشه این فایل صوتی و گوش بدی!")
        // Unlike isTimeLimit, this only backs out one step: it pops a fragment, or finishes when
        // one entry remains.
        onBackPressed()
    }

    override fun goToProductDetailActivity(product: Product) {
        // No fragment transaction is started once the activity is finishing. The music player view
        // model from the base class is shared with the new detail fragment.
        if (!this.isFinishing) navigator.replaceProductDetail(product, musicPlayerViewModel)
    }

    override fun goToPaymentActivity(discount: String?) {
        // Logged-out users see a login prompt first; declining does nothing, cancelling login
        // backs out, and a successful login goes on to payment with the same discount.
        if (!viewModel.isLogin()) {
            navigator.goToLoginAttentionDialog(object : LoginDialog.OnLoginClick {
                override fun acceptToLogin(accept: Boolean) {
                    if (accept) {
                        startLogin(this@ProductDetailActivity, binding?.detailFragmentContainer?.id, object : LoginCallback {
                            override fun loginSuccess() {
                                navigator.goToPaymentActivity(this@ProductDetailActivity, null, null, discount)
                            }

                            override fun cancelLogin() {
                                onBackPressed()
                            }
                        })
                    }
                }
            })
        } else {
            navigator.goToPaymentActivity(this, null, null, discount)
        }
    }

    override fun goBrowserFragmentInFullScreen(url: String, header: HashMap<String, String>, params: HashMap<String, String>, cookiesList: List<String?>) {
        // Null cookies are dropped, and the rest are copied into a mutable list for the navigator.
        navigator.goBrowserFragmentInFullScreen(url, header, params, cookiesList.filterNotNull().toMutableList(), this)
    }

}

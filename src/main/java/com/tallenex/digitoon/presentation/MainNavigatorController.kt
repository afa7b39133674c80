/*
 * Drives the main screen's fragment navigation over two containers. Five prebuilt tab fragments
 * are shown and hidden in rootView by changeFragment, which remembers in currentFragment which tab
 * to hide next. Other screens are pushed onto the back stack, either over wholeScreenView or into
 * container_userProfile_others. A back stack listener keeps lastFragmentTag set to the tag of the
 * top entry's fragment, and the whole-screen loader and goToLogin read it to avoid pushing the
 * screen already on top. Game and payment screens open separate activities, and the two dialogs
 * are shown directly on the same manager.
 */
package com.tallenex.digitoon.presentation

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.StoreMessage
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.presentation.base.OnBackPressedListener
import com.tallenex.digitoon.presentation.base.VideoLandingFragment
import com.tallenex.digitoon.presentation.category.CategoryFragment
import com.tallenex.digitoon.presentation.download.DownloadTalePlayerFragment
import com.tallenex.digitoon.presentation.home.GameActivity
import com.tallenex.digitoon.presentation.home.HomeFragment
import com.tallenex.digitoon.presentation.home.StoreMessageDialogFragment
import com.tallenex.digitoon.presentation.home.WebViewItemFragment
import com.tallenex.digitoon.presentation.login.LoginNavigatorController
import com.tallenex.digitoon.presentation.musicplayer.ASong
import com.tallenex.digitoon.presentation.parentcontrol.ParentControlFragment
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationFragment
import com.tallenex.digitoon.presentation.payment.PaymentActivity
import com.tallenex.digitoon.presentation.profile.ProfileFragment
import com.tallenex.digitoon.presentation.profile.profiletab.ProfileTabListener
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileFragment
import com.tallenex.digitoon.presentation.search.SearchFragment
import com.tallenex.digitoon.presentation.setting.SettingFragment
import com.tallenex.digitoon.presentation.setting.activesubs.ActiveSubsFragment
import com.tallenex.digitoon.presentation.setting.giftcode.GiftCodeFragment
import com.tallenex.digitoon.presentation.staticviews.AboutFragment
import com.tallenex.digitoon.presentation.staticviews.FeedbackFragment
import com.tallenex.digitoon.presentation.staticviews.SupportFragment
import com.tallenex.digitoon.presentation.staticviews.TrafficFragment
import com.tallenex.digitoon.presentation.tag.TagsFragment
import com.tallenex.digitoon.util.extensions.setCustomAnimation
import com.tallenex.digitoon.util.extensions.TransitionAnimation
import com.tallenex.digitoon.util.helper.FirebaseEvent
import androidx.core.os.bundleOf

/**
 * The tab fragments are built by the caller and reused for the controller's lifetime;
 * changeFragment sets each one's navigator when it first adds it. rootView and wholeScreenView are
 * container view ids.
 */
class MainNavigatorController(
    private var callback: MutableLiveData<OnBackPressedListener>,
    private val fragmentManager: FragmentManager,
    private val rootView: Int,
    private val wholeScreenView: Int,
    private val homeFragment: HomeFragment,
    private val categoryFragment: CategoryFragment,
    private val searchFragment: SearchFragment,
    private val profileFragment: ProfileFragment,
    private val settingFragment: SettingFragment
) {
    /**
     * The fragment hidden by the next tab switch, or, once it is no longer added (a tab popped by
     * back), the tab then shown in rootView. It starts as a fresh HomeFragment that is never
     * added, so the first changeFragment hides a fragment the manager does not hold.
     */
    private var currentFragment: Fragment
    /**
     * Set by changeFragment to the tab it just showed and readable from outside.
     */
    var fragment: Fragment? = null
    /**
     * Empty until the first back stack entry appears; read by the whole-screen guard and
     * goToLogin.
     */
    private var lastFragmentTag = ""

    init {
        fragmentManager.addOnBackStackChangedListener {
            // When the stack empties nothing runs, so lastFragmentTag keeps the last top tag.
            if (fragmentManager.backStackEntryCount > 0) {
                val entry = fragmentManager.getBackStackEntryAt(
                    fragmentManager.backStackEntryCount - 1
                )
                // Every add in this class passes one string to both add and addToBackStack, so the
                // entry name finds its fragment; if none is found the tag stays unchanged.
                val fragmentIdentifier = entry.name
                val backStackFragment =
                    fragmentManager.findFragmentByTag(fragmentIdentifier)
                if (backStackFragment != null) {
                    lastFragmentTag = backStackFragment.tag!!
                }
            }
        }
        currentFragment = HomeFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }

    }


    /**
     * Shows the tab tagged backStackTag and hides the previous one in a single transaction. A tab
     * the manager already holds is only shown again, while an absent one is added and pushed, so
     * only a tab's first visit gets a back stack entry. Example: home, then category, then home
     * leaves the entries home and category; the third call only swaps visibility, and one back
     * press then removes category.
     */
    private fun changeFragment(
        animationType: TransitionAnimation,
        backStackTag: String
    ) {
        this.fragment = this.fragmentManager.findFragmentByTag(backStackTag)
        val transaction = this.fragmentManager
            .beginTransaction()
        transaction.setCustomAnimation(animationType)
        // Example: home, then category, then back undoes the category entry, so currentFragment is
        // the removed category; the search then picks home, the last added, visible fragment in
        // rootView. With no match the old value stays.
        if (!currentFragment.isAdded) {
            currentFragment = fragmentManager.fragments.lastOrNull {
                it.isAdded && !it.isHidden && it.id == rootView
            } ?: currentFragment
        }
        transaction.hide(currentFragment)
        if (fragment != null) {
            transaction.show(fragment!!)
        } else {
            // Only these five tags add a fragment; the public goto methods pass no other tag,
            // which keeps fragment non-null at the end.
            when (backStackTag) {
                "home" -> {
                    transaction.add(rootView, homeFragment.apply {
                        navigator = this@MainNavigatorController
                    }, backStackTag)
                    fragment = homeFragment
                }
                "category" -> {
                    transaction.add(rootView, categoryFragment.apply {
                        navigator = this@MainNavigatorController
                    }, backStackTag)
                    fragment = categoryFragment
                }
                "search" -> {
                    transaction.add(rootView, searchFragment.apply {
                        navigator = this@MainNavigatorController
                    }, backStackTag)
                    fragment = searchFragment
                }
                "profile" -> {
                    transaction.add(rootView, profileFragment.apply {
                        navigator = this@MainNavigatorController
                    }, backStackTag)
                    fragment = profileFragment
                }
                "setting" -> {
                    transaction.add(rootView, settingFragment.apply {
                        navigator = this@MainNavigatorController
                    }, backStackTag)
                    fragment = settingFragment
                }

            }

            transaction.addToBackStack(backStackTag)
        }

        // Lets tab switches go through after the activity has saved its state, at the cost of the
        // change being lost if that state is restored.
        transaction.commitAllowingStateLoss()
        // Runs the transaction now, so the tab is added before currentFragment is set, and the
        // listener has already updated lastFragmentTag.
        fragmentManager.executePendingTransactions()
        currentFragment = fragment!!

    }


    /**
     * The rootView parameter shadows the property, so the tab container is not used here. There is
     * no duplicate check and no executePendingTransactions, so the commit runs later on the main
     * thread.
     */
    private fun <V : BaseViewModel, B : ViewDataBinding> loadFragment(
        fragment: BaseFragment<V, B>,
        animationType: TransitionAnimation,
        backStackTag: String,
        rootView: Int
    ) {
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimation(animationType)
        transaction.add(rootView, fragment, backStackTag)
        transaction.addToBackStack(backStackTag)
        transaction.commitAllowingStateLoss()

    }

    private fun loadFragmentWholeScreen(
        fragment: Fragment,
        animationType: TransitionAnimation,
        backStackTag: String
    ) {
        // Skips a push whose tag is already on top, e.g. a second goToAboutUs while about is
        // showing. commit() is queued, so the tag only changes once an earlier commit has
        // executed.
        if (lastFragmentTag == backStackTag) return
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimation(animationType)
        transaction.add(wholeScreenView, fragment, backStackTag)
        transaction.addToBackStack(backStackTag)
        // Plain commit throws IllegalStateException after the activity has saved its state, unlike
        // the tab paths.
        transaction.commit()
    }

    //--initial navigation
    fun gotoHome() {
        changeFragment(TransitionAnimation.FADE, "home")
    }

    fun gotoCategory() {
        changeFragment(TransitionAnimation.FADE, "category")
    }

    fun gotoSearch() {
        changeFragment(TransitionAnimation.FADE, "search")
    }

    fun gotoProfile() {
        changeFragment(TransitionAnimation.FADE, "profile")
    }

    fun gotoSetting() {
        changeFragment(TransitionAnimation.FADE, "setting")
    }


    /**
     * The listener is set on the instance, not in arguments; each call pushes another edit profile
     * entry.
     */
    fun gotoEditProfile(listener: ProfileTabListener) {
        val fragment =
            EditProfileFragment::class.java.newInstance()
                .apply {
                    arguments = bundleOf()
                    this.listener = listener
                }
        loadFragment(
            fragment,
            TransitionAnimation.FADE,
            "edit profile",
            R.id.container_userProfile_others
        )
    }

    fun gotoActiveSubs() {
        val fragment = ActiveSubsFragment::class.java.newInstance()
            .apply {
                arguments = bundleOf()
                this.navigator = this@MainNavigatorController
            }
        loadFragment(
            fragment,
            TransitionAnimation.NO_ANIMATION,
            "active sub",
            R.id.container_userProfile_others
        )
    }

    /**
     * tag names both the fragment and its entry, so it is what lastFragmentTag reads while this
     * screen is on top.
     */
    fun gotoParentControl(tag: String) {
        val fragment = ParentControlFragment::class.java.newInstance()
            .apply {
                arguments = bundleOf()
            }
        loadFragment(
            fragment,
            TransitionAnimation.NO_ANIMATION,
            tag,
            R.id.container_userProfile_others
        )
    }

    fun goToSupportFragment() {
        val fragment = SupportFragment.newInstance()
        loadFragmentWholeScreen(fragment, TransitionAnimation.FADE, "support")
    }

    fun goToAboutUs() {
        val fragment = AboutFragment.newInstance()
        loadFragmentWholeScreen(fragment, TransitionAnimation.FADE, "about")
    }

    /**
     * bundleOf throws IllegalArgumentException for a value type Bundle cannot hold, so Category
     * must be one it accepts, such as Parcelable or Serializable.
     */
    fun goToTagsList(categry: Category) {
        val fragment = TagsFragment::class.java.newInstance().apply {
            arguments = bundleOf("category" to categry)
        }
        loadFragmentWholeScreen(fragment, TransitionAnimation.NO_ANIMATION, "productList")
    }

    fun goToTrafficFragment() {
        loadFragmentWholeScreen(
            TrafficFragment.newInstance(),
            TransitionAnimation.FADE,
            "traffic"
        )
    }

    /**
     * The caller's tag is both the duplicate-guard key and the entry name; videoLockFlag is set on
     * the instance before it is added.
     */
    fun goToAuthentication(tag: String) {
        val fragment = AuthenticationFragment.newInstance().apply {
            videoLockFlag = false
        }
        loadFragmentWholeScreen(fragment, TransitionAnimation.NO_ANIMATION, tag)

    }

    fun goToTalePlayer(song: ASong) {
        val fragment = DownloadTalePlayerFragment::class.java.newInstance().apply {
            arguments = bundleOf("song" to song)
        }
        loadFragmentWholeScreen(fragment, TransitionAnimation.FADE, "DownloadTalePlayer")
    }

    fun goToFeedback() {
        val fragment = FeedbackFragment::class.java.newInstance()
            .apply {
                arguments = bundleOf()
            }
        loadFragmentWholeScreen(fragment, TransitionAnimation.FADE, "feedback")

    }

    fun goToUgc(uri: String) {

        val fragment = WebViewItemFragment::class.java.newInstance().apply {
            arguments = bundleOf("uri" to uri)
        }
        loadFragmentWholeScreen(fragment, TransitionAnimation.FADE, "ugc")
    }

    /**
     * Returns while the fragment on top is tagged "login"; otherwise each call builds a new
     * LoginNavigatorController on this manager and the whole-screen container.
     */
    fun goToLogin(context: Context) {
        if (lastFragmentTag == "login")
            return
        val loginNavigatorController = LoginNavigatorController(fragmentManager, wholeScreenView)
        loginNavigatorController.startLogin(context, false)

    }

    /**
     * comeFromPayment goes to newInstance; the push passes the same on-top guard under "gift
     * code".
     */
    fun goToGiftCode(comeFromPayment: Boolean) {
        GiftCodeFragment.newInstance(comeFromPayment).apply {
            loadFragmentWholeScreen(this, TransitionAnimation.NO_ANIMATION, "gift code")
        }
    }

    /**
     * Leaves the fragment stack: the game opens in GameActivity with its address in the "game_url"
     * extra.
     */
    fun goToGameActivity(activity: FragmentActivity, uri: String) {
        val intent = Intent(activity, GameActivity::class.java)
        intent.putExtra("game_url", uri)
        activity.startActivity(intent)
    }

    fun goToPaymentActivity(activity: FragmentActivity) {
        PaymentActivity.startSelectSku(activity, FirebaseEvent.SOURCE.ACTIVE_SUB_FRAGMENT)
    }

    /**
     * Inside apply, tag is the new dialog's own tag, still null before it is added, so the dialog
     * is shown untagged and, with no back stack entry, bypasses the lastFragmentTag guard.
     */
    fun showStoreMessage(storeMessage: StoreMessage) {
        StoreMessageDialogFragment.newInstance().apply {
            this.storeMessage = storeMessage
            navigator = this@MainNavigatorController
            show(this@MainNavigatorController.fragmentManager, tag)
        }
    }

    /**
     * Same untagged show as showStoreMessage, without a navigator.
     */
    fun showVoteDialog() {
        BazarVoteDialogFragment.newInstance().apply {
            show(this@MainNavigatorController.fragmentManager, tag)
        }
    }

    fun goToVideoLandingFragment() {
        val fragment = VideoLandingFragment.newInstance()
        loadFragmentWholeScreen(fragment, TransitionAnimation.FADE, "videoLandingFragment")
    }


}

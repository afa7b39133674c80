package com.tallenex.digitoon.presentation.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.ActiveSub
import com.tallenex.digitoon.databinding.FragmentProfileBinding
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.profile.profiletab.ProfileTabListener
import com.tallenex.digitoon.util.extensions.loadWithGlide
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.convertToDate
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Profile tab: the user's header (avatar, name, mobile or email, traffic, active-subscription
 * badge) over the pager of the profile, bookmarks, history, downloads and UGC tabs. A logged-out
 * user sees only the login button.
 */
class ProfileFragment : BaseFragment<ProfileViewModel, FragmentProfileBinding>(), ProfileTabListener {
    private val TAG = "ProfileFragment"

    /**
     * Tab titles in the order of ProfileViewPagerAdapter's pages.
     */
    private val tabTitles = intArrayOf(
        R.string.profile_tab_profile,
        R.string.profile_tab_bookmarks,
        R.string.profile_tab_history,
        R.string.profile_tab_downloads,
        R.string.profile_tab_ugc
    )

    /**
     * A page asked for before the pager has its adapter; it is shown once the adapter is set.
     */
    private var pendingTab: Int? = null

    /**
     * Edit profile asked for before this fragment was added; it opens once the view exists.
     */
    private var pendingEditProfile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewModelFactory(ProfileFactory(Injection.provideUserRepository()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        binding?.imgNicknameProfile?.setOnClickListener {
            FirebaseEvent.with(requireContext()).clickOnEditProfile()
            goToEditProfile()
        }
        binding?.btnSubscription?.setOnClickListener {
            mainNavigator?.goToPaymentActivity(
                requireActivity(),
                source = FirebaseEvent.SOURCE.PROFILE_FRAGMENT
            )
        }
        binding?.profileLoggedOut?.btnLogin?.setOnClickListener { startLogin() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null counts as logged out. Every logged-in emission sets up the pager if needed and
        // reloads the profile.
        viewModel.isLoginObservable().observe(viewLifecycleOwner) {
            showUserState(it == true)
        }
        viewModel.nickname.observe(viewLifecycleOwner) { binding?.nicknameProfile?.text = it }
        viewModel.mobileOrEmail.observe(viewLifecycleOwner) { binding?.userMobile?.text = it }
        viewModel.netName.observe(viewLifecycleOwner) { binding?.trafficUsage?.text = it }
        // The avatar is reloaded each time the URL changes, including edits made in edit profile.
        viewModel.imageUrl.observe(viewLifecycleOwner) { url: String? -> binding?.imageProfile?.loadWithGlide(url) }
        viewModel.subscriptions.observe(viewLifecycleOwner) { showSubscriptionBadge(it) }

        // This opens an edit profile request that goToEditProfile queued while mainNavigator was
        // still null. The flag is cleared first so it opens once.
        if (pendingEditProfile) {
            pendingEditProfile = false
            goToEditProfile()
        }
    }

    private fun showUserState(loggedIn: Boolean) {
        val binding = binding ?: return
        if (loggedIn) {
            binding.profileLoggedOut.root.makeGone()
            binding.loggedInLayout.makeVisible()
            setupPager()
            viewModel.getUserProfile()
        } else {
            binding.loggedInLayout.makeGone()
            binding.profileLoggedOut.root.makeVisible()
        }
    }

    /**
     * The pages need a logged-in user, so the adapter is set on the first logged-in state only.
     */
    private fun setupPager() {
        val binding = binding ?: return
        if (binding.viewPagerProfile.adapter == null) {
            binding.viewPagerProfile.adapter =
                ProfileViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            TabLayoutMediator(binding.tablayoutProfile, binding.viewPagerProfile) { tab, position ->
                tab.text = getString(tabTitles[position])
            }.attach()
        }
        // The pending page is applied once, only after the adapter is set, and then cleared.
        pendingTab?.let {
            pendingTab = null
            binding.viewPagerProfile.setCurrentItem(it, false)
        }
    }

    /**
     * Only on-demand subscriptions (target type 0) count, as on the active-subscriptions page; the
     * badge shows the days left on all of them together.
     */
    private fun showSubscriptionBadge(subscriptions: List<ActiveSub>?) {
        val onDemandSubs = subscriptions.orEmpty().filter { it.targetType == 0 }
        binding?.txtSubRemaining?.text = if (onDemandSubs.isEmpty()) {
            getString(R.string.you_dont_have_any_active_subscriptions)
        } else {
            getRemainingFormattedText(getRemainingDays(onDemandSubs))
        }
    }

    /**
     * Hours left are summed over all subscriptions, so overlapping ones add up. A missing server
     * time counts as now, and a missing expiry time adds nothing. Expired subscriptions add
     * nothing, but the result is still at least 1.
     */
    private fun getRemainingDays(subscriptions: List<ActiveSub>): Int {
        var totalHours: Long = 0
        subscriptions.forEach {
            val now = Date()
            val serverTime = it.serverTime?.convertToDate() ?: now
            val expireTime = it.expireTime?.convertToDate() ?: now
            val purchaseTime = it.dateAdded?.convertToDate() ?: now
            if (serverTime.before(expireTime)) {
                // A subscription bought for later counts from its purchase time.
                val from = if (serverTime.after(purchaseTime)) serverTime else purchaseTime
                totalHours += TimeUnit.MILLISECONDS.toHours(expireTime.time - from.time)
            }
        }
        // The +1 counts the started day. For example, 10 hours gives 1 day, 36 hours gives 2 days
        // and 720 hours gives 31 days.
        return (totalHours / 24 + 1).toInt()
    }

    /**
     * A month is taken as 30 days. For example, 1 is "expires today", 20 is 20 days, 60 is 2
     * months and 75 is 2 months and 15 days.
     */
    private fun getRemainingFormattedText(totalRemainingDays: Int): String {
        return when {
            totalRemainingDays == 1 -> getString(R.string.your_subscription_will_expire_today)
            totalRemainingDays / 30 == 0 ->
                getString(R.string.DAY_remains_to_sub_expire, totalRemainingDays % 30)
            totalRemainingDays % 30 == 0 ->
                getString(R.string.MONTH_remains_to_sub_expire, totalRemainingDays / 30)
            else -> getString(
                R.string.MONTH_and_DAY_remains_to_sub_expire,
                totalRemainingDays / 30,
                totalRemainingDays % 30
            )
        }
    }

    private fun startLogin() {
        // If the host is not a BaseActivity, the login button does nothing.
        val activity = activity as? BaseActivity<*, *> ?: return
        activity.startLogin(activity, R.id.main_container, object : LoginCallback {
            override fun loginSuccess() {
                // The login state observer shows the profile and loads it.
            }

            override fun cancelLogin() {
                // Cancelling login leaves the profile tab through the activity's back handling.
                activity.onBackPressed()
            }
        })
    }

    /**
     * Opens edit profile with this fragment as the listener, so edits show in the header at once.
     */
    fun goToEditProfile() {
        val navigator = mainNavigator
        // mainNavigator is null until this fragment is attached, so the request waits and
        // onActivityCreated replays it.
        if (navigator == null) {
            pendingEditProfile = true
            return
        }
        navigator.gotoEditProfile(this)
    }

    /**
     * tab is a position of AppConstant.PROFILE_GROUP, which counts from 1.
     */
    fun setTabFromIntentAction(tab: Int) {
        // For example, tab 1 gives page 0. Values out of range are clamped to the first or last
        // page instead of failing.
        val position = (tab - 1).coerceIn(0, ProfileViewPagerAdapter.NUM_TABS - 1)
        val pager = binding?.viewPagerProfile
        // The view or its adapter may not exist yet. In that case setupPager shows the page later.
        if (pager?.adapter == null) {
            pendingTab = position
        } else {
            pager.setCurrentItem(position, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1047 is a successful purchase, after which the badge is refreshed.
        if (resultCode == Activity.RESULT_OK && requestCode == 1047) {
            viewModel.getUserActiveSub()
        }
    }

    /**
     * These write LiveData values directly, so they must be called on the main thread.
     */
    override fun updateNickName(nickName: String?) {
        viewModel.nickname.value = nickName
    }

    override fun updatePhoneNumber(phoneNumber: String?) {
        viewModel.mobileOrEmail.value = phoneNumber
    }

    override fun updateImage(url: String?) {
        viewModel.imageUrl.value = url
    }
}

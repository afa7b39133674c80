/*
 * Lists the user's active subscriptions and draws a bar showing how much time is left on those
 * whose targetType is 0. onCreate installs the view model factory and the adapter. onViewCreated
 * binds the layout, fills the list from activeSubs and observes the view model. activeSubs is read
 * only during layout setup, so it has to be assigned before the view is created. A deactivate tap
 * on a row goes through the inner listener to the view model. The resulting message is shown as a
 * toast, and a true deactivated value finishes the hosting activity.
 */
package com.tallenex.digitoon.presentation.setting.activesubs

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.ActiveSub
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.databinding.FragmentActiveSubsBinding
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.main.MainNavigatorController
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeInvisible
import com.tallenex.digitoon.util.extensions.makeVisible
import com.tallenex.digitoon.util.helper.convertToDate

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class ActiveSubsFragment : BaseFragment<ActiveSubsViewModel, FragmentActiveSubsBinding>() {

    companion object {
        private const val TAG = "ActiveSubsFragment"
    }

    var activeSubs: ActiveSubs? = null

    private var adapter: ActiveSubsAdapter? = null

    var navigator: MainNavigatorController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData runs here, before onViewCreated, where the view model and adapter are first
        // used.
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        viewModel.deactivateSubMessage.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.deactivated.observe(viewLifecycleOwner) {
            if (it) {
                requireActivity().finish()
            }
        }
    }

    private fun initData() {
        setViewModelFactory(ActiveSubsFactory(Injection.provideUserRepository()))

        adapter = ActiveSubsAdapter(DigitoonActiveSubListener())
    }

    private fun setupLayout() = binding?.apply {
        viewModel = this@ActiveSubsFragment.viewModel

        isp = this@ActiveSubsFragment.viewModel.isp

        activeSubsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        activeSubsRecyclerView.adapter = adapter
        // The adapter gets data only when both the wrapper and its list are non-null; otherwise
        // the list stays empty.
        if (null != activeSubs && null != activeSubs!!.activeSubs) {
            adapter?.swapData(activeSubs!!.activeSubs)
        }

        setupActiveSubs()

        toolbarInclude.imgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setupActiveSubs() = binding?.apply {

        if (null != activeSubs && null != activeSubs!!.activeSubs) {
            // Only entries with targetType 0 count toward the bar. Without any, the bar is hidden
            // with makeInvisible, which keeps its layout space.
            val hasOnDemandSub = activeSubs!!.activeSubs!!.any { it.targetType != null && it.targetType == 0 }
            if (hasOnDemandSub) {
                viewProgressFull.makeVisible()
                viewProgress.makeVisible()
                txtSubRemaining.makeVisible()
                txtNoSub.makeGone()
                val onDemandSubs = activeSubs!!.activeSubs!!.filter { it.targetType != null && it.targetType == 0 }
                // post delays the fill until after layout, so viewProgressFull.width is the
                // measured width rather than 0.
                viewProgressFull.post { fillSubscriptionProgress(onDemandSubs) }
            } else {
                viewProgressFull.makeInvisible()
                viewProgress.makeInvisible()
                txtSubRemaining.makeInvisible()
                txtNoSub.makeVisible()
            }
        } else {
            // A null wrapper or list leaves the progress views shown, but fillSubscriptionProgress
            // is never called.
            viewProgressFull.makeVisible()
            viewProgress.makeVisible()
            txtSubRemaining.makeVisible()
            txtNoSub.makeGone()
        }
    }

    /**
     * Sums the hours left on each unexpired subscription, counted from the later of serverTime and
     * dateAdded to expireTime. The sum is turned into days, and the bar width is set to remaining
     * days over the whole period. Example: purchase on day 0, server time day 10, expiry day 40
     * gives 720 hours and 31 days. Over a 40-day period on a 300 px bar, ratio = 300 / 40 * 31 =
     * 232.5, so the width becomes 232 px.
     */
    private fun fillSubscriptionProgress(subscriptions: List<ActiveSub>) = binding?.apply {
        var totalHours: Long = 0
        subscriptions.forEach {
            // A missing or null date falls back to the device's current time.
            val serverTime = it.serverTime?.convertToDate() ?: Date(Calendar.getInstance().timeInMillis)
            val expireTime = it.expireTime?.convertToDate() ?: Date(Calendar.getInstance().timeInMillis)
            val purchaseTime = it.dateAdded?.convertToDate() ?: Date(Calendar.getInstance().timeInMillis)
            if (serverTime.before(expireTime)) {
                totalHours += if (serverTime.after(purchaseTime)) {
                    TimeUnit.MILLISECONDS.toHours(expireTime.time - serverTime.time)
                } else {
                    TimeUnit.MILLISECONDS.toHours(expireTime.time - purchaseTime.time)
                }
            }
        }
        // The period runs from the first entry's dateAdded to the last entry's expireTime, so it
        // depends on the list's order.
        val startDate = subscriptions.firstOrNull()?.dateAdded?.convertToDate() ?: Date(Calendar.getInstance().timeInMillis)
        val endDate = subscriptions.lastOrNull()?.expireTime?.convertToDate() ?: Date(Calendar.getInstance().timeInMillis)
        val totalMillis = endDate.time - startDate.time
        val totalDays = TimeUnit.MILLISECONDS.toDays(totalMillis)
        // The + 1 counts a partial day as a full one. Fewer than 24 hours left gives 1, which
        // means "expires today".
        val remainedDays = totalHours / 24 + 1
        val fullWidth = viewProgressFull.width

        // Scale days to pixels when the period is longer than the bar is wide
        val bound = if (totalDays > fullWidth) fullWidth.toFloat() else totalDays.toFloat()
        // When the period is longer than the bar is wide, days are scaled to pixels first.
        // Example: 400 days on 300 px with 31 left gives front = 23.25 and ratio = 23.25. Either
        // way ratio ends up as remainedDays / totalDays * fullWidth.
        val front = if (totalDays > fullWidth) {
            remainedDays.toFloat() / totalDays * fullWidth
        } else {
            remainedDays.toFloat()
        }
        val ratio = fullWidth / bound * front
        val params = viewProgress.layoutParams
        params.width = when {
            // A single remaining day fills the whole bar. Other widths are clamped to between 1 px
            // and the full width.
            remainedDays == 1L -> {
                fullWidth
            }
            ratio > fullWidth -> {
                fullWidth
            }
            ratio < 1 -> {
                1
            }
            else -> {
                ratio.toInt()
            }
        }
        viewProgress.layoutParams = params

        txtSubRemaining.text = getRemainingFormattedText(remainedDays.toInt())
    }

    /**
     * Treats a month as 30 days. For example, 1 gives the expires-today text, 17 gives 17 days, 60
     * gives 2 months, and 75 gives 2 months and 15 days.
     */
    private fun getRemainingFormattedText(totalRemainingDays: Int): String {
        return when {
            totalRemainingDays == 1 -> {
                getString(R.string.your_subscription_will_expire_today)
            }
            totalRemainingDays / 30 == 0 -> {
                getString(R.string.DAY_remains_to_sub_expire, totalRemainingDays % 30)
            }
            totalRemainingDays % 30 == 0 -> {
                getString(R.string.MONTH_remains_to_sub_expire, totalRemainingDays / 30)
            }
            else -> {
                getString(R.string.MONTH_and_DAY_remains_to_sub_expire, totalRemainingDays / 30, totalRemainingDays % 30)
            }
        }
    }

    private inner class DigitoonActiveSubListener : ActiveSubListener {
        override fun deactiveSub(activeSubId: Int, paymentType: Int) {
            // paymentType 24 is routed to deactiveVandar; every other payment type goes to
            // deactiveSub.
            if (paymentType == 24) {
                viewModel.deactiveVandar(activeSubId)
            } else {
                viewModel.deactiveSub(activeSubId)
            }
        }
    }
}

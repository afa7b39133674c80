/*
 * Runs the main activity's startup steps when a non-null result arrives. A true result first
 * requests the active subscription, and true and false alike then start sync, purchase consumption
 * and the later setup.
 */
package com.tallenex.digitoon.presentation.main

import com.tallenex.digitoon.util.extensions.getAppPref
import kotlin.jvm.internal.Ref

internal class UserActiveStartupCallback(
    private val activity: MainActivity,
    private val model: MainViewModel,
    private val showLandingVideo: Ref.BooleanRef
) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        result?.let {
            if (it) model.getUserActiveSub()
            model.startSyncLocalData(activity.application)
            model.consumeLastUnconsumedPurchase(activity.application)
            if (!model.isFromOtherFragmentForLogin) activity.setupMiniNavigationBar()
            val hasNotShown = activity.getAppPref().introPreference
                .getValue("LANDING_ON_START", false) as Boolean
            // The landing video opens only when the intent has no data, LANDING_ON_START is true
            // and the shared flag is still false. Setting the flag stops later calls from opening
            // it again.
            if (activity.intent.data == null
                && hasNotShown
                && !showLandingVideo.element) {
                activity.navigator.goToVideoLandingFragment()
                showLandingVideo.element = true
            }
            activity.setupTalePlayer()
            activity.handleIntent(activity.intent)
            activity.checkIsTvPlatform()
        }
    }
}

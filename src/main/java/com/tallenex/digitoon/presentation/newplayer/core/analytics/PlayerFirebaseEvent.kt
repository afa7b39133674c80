/*
 * Sends player view events to Firebase. The first method logs every view along with the network
 * type. The second sends a one-time unique-view event plus an AdTrace event, guarded by a flag
 * kept in the app's ISP preferences.
 */
package com.tallenex.digitoon.presentation.newplayer.core.analytics

import android.content.Context
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.helper.AdTraceEventHelper
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.checkNetworkType

object PlayerFirebaseEvent {

    fun sendViewVideoEvent(context: Context, userId: Int, isp: Isp?, selectedVideo: VideoSource.SingleVideo, selectedVideoIndex: Int) {
        PlayerLogger.d("FirebaseEvent: sendViewVideoEvent $userId $isp $selectedVideo")

        // When isp is null, the ISP flag is false and the ISP name is sent as an empty string.
        FirebaseEvent.with(context)
            .viewVideo(
                "${selectedVideo.videoType}", "${selectedVideo.id}", selectedVideo.title, FirebaseEvent.SOURCE.PLAYER_ACTIVITY, selectedVideoIndex, isp != null, isp?.name ?: "", userId, checkNetworkType(context)
            )
    }

    fun sendUniqueViewVideoEvent(context: Context, userId: Int, isp: Isp?, selectedVideo: VideoSource.SingleVideo, selectedVideoIndex: Int) {
        // Once this flag is true, every later call returns early, so the unique event goes out at
        // most once per stored preference.
        val uniqueViewVideoSent = context.getAppPref().ispPreference.getValue(
            "UNIQUE_VIEW_VIDEO",
            false
        ) as Boolean

        if (uniqueViewVideoSent) {
            return
        }

        // The flag is written before either event is sent, so a send that fails afterwards is not
        // retried.
        context.getAppPref().ispPreference.putValue("UNIQUE_VIEW_VIDEO", true)
        FirebaseEvent.with(context)
            .uniqueViewVideo(
                "${selectedVideo.videoType}", "${selectedVideo.id}", selectedVideo.title, FirebaseEvent.SOURCE.PLAYER_ACTIVITY, selectedVideoIndex, isp != null, isp?.name ?: "", userId
            )

        AdTraceEventHelper.adTraceViewUniqueVideoEvent()
    }
}

/*
 * Sends player analytics events for a selected video, passing its type and id as strings along
 * with whether an ISP is present and its name. sendViewVideoEvent sends on every call and adds the
 * current network type. sendUniqueViewVideoEvent is guarded by a boolean in the ISP preference
 * store and also reports to AdTrace.
 */
package com.tallenex.digitoon.presentation.newplayer.core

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
        // When isp is null, the boolean argument is false and the name argument is an empty
        // string.
        FirebaseEvent.with(context).viewVideo(
            "${selectedVideo.videoType}",
            "${selectedVideo.id}",
            selectedVideo.title,
            FirebaseEvent.SOURCE.PLAYER_ACTIVITY,
            selectedVideoIndex,
            isp != null,
            isp?.name ?: "",
            userId,
            context.checkNetworkType()
        )
    }

    fun sendUniqueViewVideoEvent(context: Context, userId: Int, isp: Isp?, selectedVideo: VideoSource.SingleVideo, selectedVideoIndex: Int) {
        // The flag is written before the events are sent, so a failed send is not retried; the
        // guard lasts as long as the stored value does.
        val isSend = context.getAppPref().ispPreference.getValue("UNIQUE_VIEW_VIDEO", false)
        if (isSend) return // send only once

        context.getAppPref().ispPreference.putValue("UNIQUE_VIEW_VIDEO", true)
        FirebaseEvent.with(context).uniqueViewVideo(
            "${selectedVideo.videoType}",
            "${selectedVideo.id}",
            selectedVideo.title,
            FirebaseEvent.SOURCE.PLAYER_ACTIVITY,
            selectedVideoIndex,
            isp != null,
            isp?.name ?: "",
            userId
        )
        AdTraceEventHelper.adTraceViewUniqueVideoEvent()
    }

}

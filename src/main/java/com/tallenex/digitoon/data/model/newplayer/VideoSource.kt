package com.tallenex.digitoon.data.model.newplayer

import android.os.Parcelable
import com.tallenex.digitoon.data.local.database.subtitle.SubtitleEntity
import com.tallenex.digitoon.data.model.LogDetails
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType
import kotlinx.parcelize.Parcelize

/**
 * The playlist handed to the players: the videos in play order, the index to start at (updated
 * while playing) and whether it is an interactive video. It travels in Intents as a Parcelable,
 * and comes back to the caller with the watched lengths.
 */
@Parcelize
data class VideoSource(
    var video: List<SingleVideo>? = null,
    var selectedSourceIndex: Int = 0,
    var isInteractive: Boolean = false
) : Parcelable {

    /**
     * One playable item. fileType is 2 for a stream and 4 for a downloaded local file; videoType
     * is the product file's type. The custom-link fields are set for campaign links.
     */
    @Parcelize
    data class SingleVideo @JvmOverloads constructor(
        var id: String? = null,
        var videoType: Int? = null,
        var fileType: Int = 2,
        var videoUrl: String? = null,
        var adsUrl: String = "",
        var isPreview: Boolean = false,
        var title: String? = null,
        var avatar: String? = null,
        var featureAvatar: String? = null,
        var subtitles: List<SubtitleEntity>? = null,
        var watchedLength: Long? = 0,
        var isDownloaded: Boolean = false,
        var isDownloadable: Boolean = false,
        var nextEpisodeImage: String? = null,
        var nextEpisodeTitle: String? = null,
        var hashKey: String? = "",
        var totalLength: Long? = null,
        var initializeAdsPlayer: Boolean = false,
        var controllerType: ControllerType = ControllerType.VOD,
        var customLinkMessage: String? = null,
        var customLinkProvider: String? = null,
        var customLinkCampaignId: Int? = null,
        var videoProductId: Int? = null,
        var logDetails: LogDetails? = null,
        var quizId: Int? = null,
        var quizType: Int? = null,
        var episodeAdCallToActionClicked: Boolean? = false,
        /**
         * Set when the player changed watchedLength, so the caller knows to store it.
         */
        @get:JvmName("isWatchedLengthChanged")
        var watchedLengthChanged: Boolean = false
    ) : Parcelable
}

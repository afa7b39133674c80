/*
 * Builds the connection-error screen from a ConnectionErrorBinding: it wires the buttons to the
 * listener or the activity, then fills a four-column grid with videos to watch. When the device is
 * online and a stored preference flag is set, it shows a maintenance message and asks the product
 * detail repository for custom video links. Otherwise it shows a no-internet message and lists the
 * user's completed downloads. Both paths feed one ConnectionErrorProductAdapter, whose click
 * callback wraps the chosen link in a single-entry VideoSource and opens NewPlayerActivity for a
 * result. Nothing is wired or loaded when the binding is null.
 */
package com.tallenex.digitoon.presentation.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.CustomVideo
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.databinding.ConnectionErrorBinding
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType
import com.tallenex.digitoon.presentation.newplayer.core.player.DigitoonPlayerConfig
import com.tallenex.digitoon.util.AppConstant
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.extensions.isOnline
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible

class ConnectionErrorHandler(
    private val activity: Activity?,
    private val binding: ConnectionErrorBinding?,
    private val listener: ConnectionErrorListener
) {
    /**
     * All setup runs once, at construction time, so loading starts as soon as the handler is
     * created.
     */
    init {
        binding?.run {
            retryButton.setOnClickListener {
                listener.onRetryBtnClick()
            }
            supportButton.setOnClickListener { listener.onSupportBtnClick() }
            settingsButton.setOnClickListener { activity?.startActivity(Intent(Settings.ACTION_SETTINGS)) }
            backButton.setOnClickListener { activity?.onBackPressed() }
            // The listener is asked only once, so a later change in its answer does not update the
            // back button.
            backButton.visibility = if (listener.showBackButton()) View.VISIBLE else View.GONE
            getVideos()
        }
    }

    /**
     * Picks the remote or the offline source. The progress bar is shown first and hidden at the
     * end of each outcome.
     */
    private fun getVideos() {
        if (binding == null) return
        binding.prg.visibility = View.VISIBLE
        // One adapter per call; both branches push their items into this same instance.
        val adapter = getAdapter()

        binding.recyclerViewVideos.adapter = adapter
        binding.recyclerViewVideos.layoutManager = GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false)

        // The remote path needs all three: a non-null activity, a network connection and a true
        // flag from hasValidIP. Any other case, including a null activity, takes the offline path.
        if (activity != null && activity.isOnline() && hasValidIP()) {
            // 1- customize
            binding.imgErrorAvatar.makeVisible()
            binding.lottieErrorAvatar.makeGone()
            binding.settingsButton.makeGone()
            binding.supportButton.makeVisible()

            // 2- get videos
            binding.tvMessageTop.text = activity.getString(R.string.sorry_under_maintenance)
            binding.tvMessageBottom.makeVisible()
            binding.tvMessageBottom.text = activity.getString(R.string.watch_free_videos)

            val productDetailRepository = Injection.provideProductDetailRepository()
            val requestParams = CustomVideo(
                apiAddress = "https://media.example/api/?campaign=406"
            )
            productDetailRepository.getCustomVideoLink(requestParams, "", object : ApiResult<List<CustomLink>> {
                override fun onSuccess(data: List<CustomLink>?) {
                    data?.let { adapter.swapData(it.toList()) }
                    // Null and empty results take the same path. For example, an empty list is
                    // passed to swapData, adds nothing, and then the title and grid container are
                    // hidden.
                    if (data == null || data.isEmpty()) {
                        binding.run {
                            tvTitle.visibility = View.GONE
                            containerVideos.visibility = View.GONE
                        }
                    }
                    binding.prg.visibility = View.GONE
                }

                // Any failure hides the whole video section, so the screen shows only the message
                // and buttons.
                override fun onError(apiError: ApiError?) {
                    binding.run {
                        tvTitle.visibility = View.GONE
                        containerVideos.visibility = View.GONE
                        prg.visibility = View.GONE
                    }
                }
            })
        } else {
            // 1- customize
            binding.imgErrorAvatar.makeGone()
            binding.lottieErrorAvatar.makeVisible()
            // The activity can be null in this branch, so these texts are then set to null.
            binding.tvMessageTop.text = activity?.getString(R.string.sorry_you_dont_have_internet)
            binding.tvMessageBottom.makeGone()
            binding.tvTitle.text = activity?.getString(R.string.downloaded_videos)
            // No request is made here, so the progress bar is hidden at once.
            binding.prg.makeGone()
            binding.supportButton.makeGone()
            binding.settingsButton.makeVisible()

            // 2- get videos
            val androidDownloadManager = AndroidDownloadManager()
            // Completed downloads are looked up by the current user's identifier from the user
            // repository.
            val downloads = androidDownloadManager.getAllCompletedDownloadList(Injection.provideUserRepository().userMobileOrEmailOrId)
            if (!downloads.isNullOrEmpty()) {
                adapter.swapData(downloads.mapDownloadsToCustomLinks())
            } else {
                // On a null or empty result only the no-downloads text appears; the title and grid
                // stay visible.
                binding.txtNoDownloads.makeVisible()
            }
        }
    }

    /**
     * Reads a boolean from the ISP preference store, defaulting to false.
     */
    private fun hasValidIP(): Boolean {
        return activity?.getAppPref()?.ispPreference?.getValue("KEY_LOGGED_IN_IRAN_BEFORE", false) as Boolean
    }

    /**
     * Turns download records into CustomLink items so the same adapter and player launch can show
     * them; the stored file path becomes the link.
     */
    private fun List<AndroidDownloadModel>.mapDownloadsToCustomLinks(): List<CustomLink> =
        this.map {
            CustomLink(
                id = it.id,
                name = it.fileName,
                link = it.path,
                controllerType = ControllerType.VOD.value,
                imageUrl = it.avatar
            )
        }

    /**
     * Titles are shown and cards use the small size. A click does nothing if there is no activity.
     */
    private fun getAdapter(): ConnectionErrorProductAdapter =
        ConnectionErrorProductAdapter(showTitles = true, bigImageSize = false) {
            activity ?: return@ConnectionErrorProductAdapter

            val intent = Intent(activity, NewPlayerActivity::class.java)
            // The intent carries the video source, a controller config with back, settings and
            // subtitle controls, and a default player config.
            intent.putExtra("VIDEO_SOURCE", makeVideoSourceFromCustomLinks(it))
            intent.putExtra(
                "CONTROL_VIEW_CONFIG",
                ControllerConfig(
                    addBack = true,
                    addSetting = true,
                    addSubtitle = true
                )
            )
            intent.putExtra("digitoon_player_config", DigitoonPlayerConfig())
            // Started for a result with WATCHED_LENGTH_CODE, so the player's result comes back to
            // this activity.
            ActivityCompat.startActivityForResult(activity, intent, AppConstant.WATCHED_LENGTH_CODE, Bundle())
        }

    /**
     * Always builds a one-item list with start index 0 and the fixed id "-1", whatever the link's
     * own id is.
     */
    private fun makeVideoSourceFromCustomLinks(video: CustomLink): VideoSource {
        val videoList = ArrayList<VideoSource.SingleVideo>()
        videoList.add(
            0, VideoSource.SingleVideo(
                id = "-1",
                controllerType = when (video.controllerType) {
                    1 -> ControllerType.VOD
                    2 -> ControllerType.LIVE
                    else -> ControllerType.NOT_DEFINED
                },
                videoType = 2,
                title = video.name,
                videoUrl = video.link,
                customLinkMessage = video.message,
                customLinkProvider = video.provider,
                customLinkCampaignId = 406
            )
        )
        return VideoSource(videoList, 0)
    }
}

/*
 * Applies a ControllerConfig to the player's views. It picks the live or VOD controller container,
 * can turn off the PlayerView's built-in controller, sets which optional buttons are visible and
 * sends every button click to the ControllerListener. Nothing happens until start is called. Each
 * call stores the new config and applies it again, and because setOnClickListener replaces the
 * previous listener, repeated calls do not stack handlers. If the player view is null, or it
 * returns null for a view, that view is skipped.
 */
package com.tallenex.digitoon.presentation.newplayer.core.controller

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import com.tallenex.digitoon.presentation.newplayer.core.player.IBaseYaraPlayerView
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger

internal class CustomControlView(
    private val yaraPlayerView: IBaseYaraPlayerView?,
    private val controllerListener: ControllerListener
) {
    private var config: ControllerConfig? = null
    /**
     * This list is read when the subtitle button is clicked, not when start runs, so a list
     * assigned after start is still the one passed to onSubtitleClick.
     */
    var subtitleList: ArrayList<MediaItem.SubtitleConfiguration> = arrayListOf()
    fun start(controllerConfig: ControllerConfig) {
        config = controllerConfig
        customizeController()

    }

    private fun customizeController() {
        if (config == null) return
        var exoplayerView: PlayerView? = null
        // Only LIVE shows the live container; VOD and NOT_DEFINED both get the VOD container.
        if (config?.controllerType == ControllerType.LIVE) {
            yaraPlayerView?.exoControllerContainerLive?.visibility = View.VISIBLE
            yaraPlayerView?.exoControllerContainerVOD?.visibility = View.GONE

        } else {
            yaraPlayerView?.exoControllerContainerLive?.visibility = View.GONE
            yaraPlayerView?.exoControllerContainerVOD?.visibility = View.VISIBLE
        }

        // Only the false case changes useController; a true flag leaves the PlayerView's current
        // setting as it is.
        if (!config!!.addControlView) {
            PlayerLogger.d("customiseController: $config")
            exoplayerView = yaraPlayerView?.exoPlayerView
            exoplayerView?.useController = false
        }
        yaraPlayerView?.let {
            it.settingBtn?.let { btn ->
                btn.visibility = if (config!!.addSetting) View.VISIBLE else View.GONE
                btn.setOnClickListener {
                    controllerListener.onSettingClick()
                }
            }
            it.subtitleBtn?.let { btn ->
                btn.visibility = if (config!!.addSubtitle) View.VISIBLE else View.GONE
                btn.setOnClickListener {
                    controllerListener.onSubtitleClick(subtitleList)
                }
            }
            it.muteBtn?.let { btn ->
                btn.visibility = if (config!!.addMute) View.VISIBLE else View.GONE
                btn.setOnClickListener { controllerListener.onMuteClick() }
            }
            // Unmute, unlock, next and previous only get click listeners; their visibility is not
            // changed here.
            it.unMuteBtn?.let { btn ->
                btn.setOnClickListener { controllerListener.onUnMuteClick() }
            }
            it.lockBtn?.let { btn ->
                btn.visibility = if (config!!.addLock) View.VISIBLE else View.GONE
                btn.setOnClickListener { controllerListener.onLockClick() }
            }
            it.unLockBtn?.let { btn ->
                btn.setOnClickListener { controllerListener.onUnLockClick() }
            }
            it.backBtn?.let { btn ->
                btn.visibility = if (config!!.addBack) View.VISIBLE else View.GONE
                btn.setOnClickListener { controllerListener.onBackClick() }
            }
            it.btnNext?.let { btn ->
                btn.setOnClickListener { controllerListener.onNextClick() }
            }
            it.btnPrevious?.let { btn ->
                btn.setOnClickListener { controllerListener.onPreviousClick() }
            }

        }

    }


}

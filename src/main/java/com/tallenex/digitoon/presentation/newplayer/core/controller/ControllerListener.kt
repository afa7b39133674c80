/*
 * Callbacks that CustomControlView fires when its controller buttons are clicked; the subtitle
 * click passes along the current subtitle list.
 */
package com.tallenex.digitoon.presentation.newplayer.core.controller

import androidx.media3.common.MediaItem

interface ControllerListener {
    fun onSubtitleClick(subtitles: ArrayList<MediaItem.SubtitleConfiguration>)
    fun onSettingClick()

    fun onPrewClick()

    fun onMuteClick()
    fun onUnMuteClick()

    fun onLockClick()

    fun onBackClick()
    fun onUnLockClick()

    fun onNextClick()
    fun onPreviousClick()
}

/*
 * Callbacks for player control buttons: navigation, paired mute and lock actions, settings, back,
 * and subtitle selection, which receives the available subtitles.
 */
package com.tallenex.digitoon.presentation.newplayer

import com.google.android.exoplayer2.MediaItem

import java.util.ArrayList

interface OnControlViewClick {

    fun onPrewClick()

    fun onNextClick()

    fun onPreviousClick()

    fun onSettingClick()

    fun onMuteClick()

    fun onUnMuteClick()

    fun onLockClick()

    fun onUnLockClick()

    fun onBackClick()

    fun onSubtitleClick(subtitles: ArrayList<MediaItem.Subtitle>)
}

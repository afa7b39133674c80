/*
 * Requests and abandons media audio focus for playback, and forwards permanent or transient focus
 * loss to the onAudioFocusChanged callback. init must run first, because it creates the
 * AudioManager and listener that setupAudioFocus and releaseAudioFocus use through null-safe
 * calls; before init, both do nothing. API 26 and up go through an AudioFocusRequest kept in a
 * field, and older APIs go through the listener-based calls.
 */
package com.tallenex.digitoon.presentation.newplayer.core

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocus(
    private val onAudioFocusChanged: () -> Unit,
) {
    private var audioFocusRequest: AudioFocusRequest? = null
    private var mAudioManager: AudioManager? = null
    private var mOnAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener? = null

    fun init(applicationContext: Context) {
        mAudioManager =
            applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mOnAudioFocusChangeListener =
            AudioManager.OnAudioFocusChangeListener {
                // Only full and transient losses trigger the callback; duck and gain events are
                // ignored.
                if (it == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || it == AudioManager.AUDIOFOCUS_LOSS) {
                    onAudioFocusChanged()
                }
            }

    }

    fun setupAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttribute = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
            audioFocusRequest = mOnAudioFocusChangeListener?.let {
                // Delayed gain is accepted. Pausing when ducked makes the system report ducking to
                // the listener instead of lowering the volume itself.
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttribute)
                    .setAcceptsDelayedFocusGain(true)
                    .setWillPauseWhenDucked(true)
                    .setOnAudioFocusChangeListener(it)
                    .build()
            }
            audioFocusRequest?.let {
                mAudioManager?.requestAudioFocus(audioFocusRequest as AudioFocusRequest)
            }
        } else {
            mAudioManager?.requestAudioFocus(
                mOnAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }

    }

    fun releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let {
                mAudioManager?.abandonAudioFocusRequest(audioFocusRequest as AudioFocusRequest)
                // Clearing the request makes a second release a no-op.
                audioFocusRequest = null
            }
        } else {
            mAudioManager?.abandonAudioFocus(mOnAudioFocusChangeListener)
            // On older APIs the manager is dropped, so setupAudioFocus requests nothing until init
            // runs again.
            mAudioManager = null
        }

    }
}

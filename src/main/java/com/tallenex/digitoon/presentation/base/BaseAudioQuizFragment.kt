/*
 * Adds one audio player to a data-bound fragment. onViewCreated builds the player and listens to
 * it, and onDestroy releases it, so the audio controls must not be called outside that span.
 * currentPlayingUrl ties the calls together. playAudio resumes that URL, loads and starts any
 * other one, and the URL is reset when a track finishes.
 */
package com.tallenex.digitoon.presentation.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory

abstract class BaseAudioQuizFragment<V : BaseViewModel, B : ViewDataBinding> :
    BaseFragment<V, B>(), Player.Listener {

    /**
     * Stays empty until a track loads and again after one ends, so isThisCurrentAudio is false for
     * an empty argument.
     */
    private var currentPlayingUrl = ""

    lateinit var player: ExoPlayer
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(requireContext(), trackSelectionFactory)

        // The view can be recreated while this fragment instance lives on. The older player is
        // released and its URL forgotten before the new player is built.
        if (this::player.isInitialized) {
            player.release()
            currentPlayingUrl = ""
        }

        player = ExoPlayer.Builder(requireContext())
            .setTrackSelector(trackSelector)
            .build()

        player.addListener(this)
    }

    override fun onDestroy() {
        // Released before super so the player is freed even though it was built in onViewCreated;
        // a fragment destroyed before it had a view has none.
        if (this::player.isInitialized) player.release()
        super.onDestroy()
    }

    /**
     * True whenever playback is wanted, even while buffering.
     */
    fun isPlayingAudio(): Boolean {
        return player.playWhenReady
    }

    fun pauseAudio() {
        player.playWhenReady = false
    }

    private fun resumeAudio() {
        player.playWhenReady = true
    }

    fun playAudio(audioUrl: String) {
        if (audioUrl.isEmpty()) return

        // Resumes from the paused position rather than reloading the same URL.
        if (currentPlayingUrl == audioUrl) {
            resumeAudio()
            return
        }

        val dataSourceFactory = DefaultDataSource.Factory(
            requireContext(),
            DefaultDataSource.Factory(requireContext())
        )

        val mediaSourceFactory = DefaultExtractorsFactory()
        val mediaItem = MediaItem.fromUri(audioUrl)

        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, mediaSourceFactory)
            .createMediaSource(mediaItem)

        // Setting a new source discards the previous track, and prepare plus playWhenReady starts
        // the new one from zero.
        player.setMediaSource(mediaSource)
        player.prepare()
        player.playWhenReady = true
        currentPlayingUrl = audioUrl
    }

    fun isThisCurrentAudio(audioUrl: String): Boolean{
        return currentPlayingUrl == audioUrl && audioUrl.isNotEmpty()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // After the end, replaying the same URL rebuilds the source rather than resuming at the
        // finish.
        if (playbackState == Player.STATE_ENDED) {
            currentPlayingUrl = ""
        }
    }


}

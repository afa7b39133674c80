/*
 * Base activity that binds to PlayerService and forwards playback commands to it, dropping them
 * while no service is held. onStart makes the activity the view model's player and starts binding.
 * When the connection arrives, callbacks registered before binding are passed to the service
 * together with the activity itself. Service events come back through onSongChanged,
 * onQueueUpdated and onPlaybackStateChanged, which turn them into view model state, and a per-song
 * observer streams position and playing percent. mBound decides whether registration is queued or
 * done, and mRegisteredCallbacks records what onDestroy must unregister before unbinding.
 */
package com.tallenex.digitoon.presentation.musicplayer

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log

import androidx.databinding.ViewDataBinding

import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.ProducerData
import com.tallenex.digitoon.data.model.ProductData
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.presentation.base.ParentRuleCallback
import com.tallenex.digitoon.util.Logger

abstract class SmartMusicPlayerActivity<V : BaseViewModel, B : ViewDataBinding> :
    BaseActivity<V, B>(), PlayerAction, MediaControllerCallback, QueueManagerCallback,
    ParentRuleCallback {

    private val TAG = "SmartMusicPlayerActivit"
    private var mBound = false
    /**
     * Null until onServiceConnected, so every forwarding method below uses a safe call and
     * silently drops commands made before binding.
     */
    private var mService: PlayerService? = null
    private var mSong: ASong? = null
    /**
     * Callbacks actually handed to the service; onPlayerDisconnect walks this set to unregister
     * them.
     */
    private val mRegisteredCallbacks = HashSet<MediaControllerCallback>()
    /**
     * Callbacks registered while unbound wait here until onPlayerConnected moves them to the
     * service.
     */
    private val mQueueCallbacks: HashSet<MediaControllerCallback> = HashSet()
    /**
     * Created eagerly; onStart points it at this activity as its PlayerAction.
     */
    var musicPlayerViewModel: SmartMusicPlayerViewModel = SmartMusicPlayerViewModel()

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        musicPlayerViewModel.click.observe(this) { }
    }

    override fun onStart() {
        super.onStart()

        // Runs before binding so the view model has a target, but until the service connects its
        // commands reach a null mService and are dropped.
        musicPlayerViewModel.setPlayer(this)
        val intent = Intent(this, PlayerService::class.java)
        try {
            // BIND_AUTO_CREATE starts the service if needed; the binder arrives asynchronously in
            // mConnection.
            bindService(intent, mConnection, BIND_AUTO_CREATE)
        } catch (e: IllegalStateException) {
            // A failed bind is only logged, leaving mBound false so callbacks keep queueing.
            Logger.appLog(e.message, Log.WARN)
        }
    }

    override fun onDestroy() {
        // Callbacks are unregistered while mService is still set, and only then is the binding
        // released.
        if (mBound) {
            onPlayerDisconnect()
            unbindService(mConnection)
            mBound = false
        }
        super.onDestroy()
    }

    private fun onPlayerConnected() {
        // Registers the activity for queue and playback events, then flushes the queued callbacks;
        // clearing afterwards keeps a later reconnection from registering them twice.
        setQueueManagerCallback(this)
        registerMediaControllerCallback(this)
        for (callback in mQueueCallbacks) {
            registerMediaControllerCallback(callback)
        }
        mQueueCallbacks.clear()
    }

    private fun onPlayerDisconnect() {
        unregisteAllControllerCallback()
    }

    override fun play(listSong: MutableList<ASong>) {
        // toList passes a copy, so later changes to the caller's list do not reach the service.
        mService?.playSongs(listSong.toList())
    }

    override fun play(song: ASong) {
        // A single song is played as a one-element list.
        val songList: MutableList<ASong> = ArrayList()
        songList.add(song)
        play(songList)
    }

    override fun play(
        songList: MutableList<ASong>,
        song: ASong,
        isp: Isp?,
        productData: ProductData?,
        producerData: ProducerData?
    ) {
        mService?.play(songList, song, isp, productData, producerData)
    }

    override fun playOnCurrentQueue(song: ASong) {
        mService?.playOnCurrentQueue(song)
    }

    override fun pause() {
        mService?.pause()
    }

    override fun stop() {
        mService?.stop()
    }

    override fun skipToNext() {
        mService?.skipToNext()
    }

    override fun skipToPrevious() {
        mService?.skipToPrevious()
    }

    override fun seekTo(position: Long?) {
        mService?.seekTo(position)
    }

    override fun getQueue(): QueueEntity? {
        return mService?.queue
    }

    override fun setQueueManagerCallback(callback: QueueManagerCallback) {
        mService?.setQueueManagerCallback(callback)
    }

    override fun refreshMediaControllerCallback(callback: MediaControllerCallback) {
        mService?.refreshMediaControllerCallback(callback)
    }

    override fun addToCurrentQueue(songList: MutableList<ASong>) {
        mService?.addToCurrentQueue(songList)
    }

    override fun registerMediaControllerCallback(callback: MediaControllerCallback) {
        // Before binding the callback is only queued; onPlayerConnected registers it for real.
        if (!mBound) {
            mQueueCallbacks.add(callback)
            return
        }
        mRegisteredCallbacks.add(callback)
        mService?.registerMediaControllerCallback(callback)
    }

    override fun unregisterMediaControllerCallback(callback: MediaControllerCallback) {
        // While unbound this does nothing, so a callback still waiting in mQueueCallbacks stays
        // queued.
        if (!mBound) return
        mService?.unregisterMediaControllerCallback(callback)
    }

    private fun unregisteAllControllerCallback() {
        for (callback in mRegisteredCallbacks) {
            mService?.unregisterMediaControllerCallback(callback)
        }
    }

    override fun setParentControlCallback(parentControlCallback: ParentRuleCallback?) {
        mService?.setParentRuleCallback(parentControlCallback)
    }

    override fun setIsFromInternationalHome(isFromInternational: Boolean?) {
        mService?.setIsFromInternationalHome(isFromInternational)
    }

    override fun isLocked() {
    }

    override fun isTimeLimit() {
    }

    override fun isPlayerConnected(): Boolean {
        return mBound
    }

    override fun onSongChanged(song: ASong?) {
        // A null song leaves the current view model state untouched.
        if (song == null) {
            return
        }
        mSong = song
        musicPlayerViewModel.setData(song)
        // Subscribes mSongObserver to the new song so its position and percent reach the view
        // model.
        song.registerObserver(mSongObserver)
    }

    override fun onQueueUpdated(newQueue: QueueEntity) {
        musicPlayerViewModel.setQueue(newQueue)
    }

    override fun onPlaybackStateChanged(state: PlaybackState) {
        // State changes are ignored until onSongChanged has set a song, so the bar stays hidden
        // with nothing loaded.
        if (musicPlayerViewModel.song == null) {
            return
        }
        // 4 shows the bar as buffering without touching isPlay; 3 shows it playing and clears
        // buffering; 2 shows it paused; 1 and any other value hide it and mark it not playing.
        // Only state 3 clears buffering.
        when (state.state) {
            4 -> {
                musicPlayerViewModel.setVisibility(true)
                musicPlayerViewModel.setBuffering(true)
            }
            3 -> {
                musicPlayerViewModel.setVisibility(true)
                musicPlayerViewModel.setPlay(true)
                musicPlayerViewModel.setBuffering(false)
            }
            2 -> {
                musicPlayerViewModel.setVisibility(true)
                musicPlayerViewModel.setPlay(false)
            }
            1 -> {
                musicPlayerViewModel.setVisibility(false)
                musicPlayerViewModel.setPlay(false)
            }
            else -> {
                musicPlayerViewModel.setVisibility(false)
                musicPlayerViewModel.setPlay(false)
            }
        }
    }

    /** Defines callbacks for service binding, passed to bindService()  */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast requires the service to return its LocalBinder, meaning it runs in this
            // process.
            val binder = service as PlayerService.LocalBinder
            mService = binder.service
            // mBound must be true before onPlayerConnected, or its registerMediaControllerCallback
            // calls would add back into mQueueCallbacks while that set is being iterated.
            mBound = true
            onPlayerConnected()
            mService?.setParentRuleCallback(this@SmartMusicPlayerActivity)
        }

        override fun onServiceDisconnected(classname: ComponentName) {
            // Only the flag is cleared; mService keeps its reference.
            mBound = false
        }
    }

    private val mSongObserver = SongObserver()

    /**
     * Relays per-song progress to the view model; one instance is reused for every song.
     */
    private inner class SongObserver : ASong.Observer {
        override fun onChangePosition(currentPosition: Long, duration: Long) {
            musicPlayerViewModel.setChangePosition(currentPosition, duration)
        }

        override fun onPlaying(percent: Int) {
            musicPlayerViewModel.setPlayingPercent(percent)
        }
    }
}

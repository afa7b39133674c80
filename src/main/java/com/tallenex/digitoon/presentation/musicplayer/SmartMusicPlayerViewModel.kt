/*
 * Holds the player bar's observable state as LiveData and turns UI actions into PlayerAction calls
 * on the navigator given by setPlayer. Service-driven setters only write LiveData, while user
 * actions update the flags first and then call the navigator if one is set. isPlay is both
 * displayed state and the switch that play() toggles on. Each new song resets position, duration
 * and percent to zero.
 */
package com.tallenex.digitoon.presentation.musicplayer

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.delavar.musicplayer.NonNullLiveData
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.ProducerData
import com.tallenex.digitoon.data.model.ProductData
import com.tallenex.digitoon.util.SingleLiveEvent

private const val TAG = "SmartMusicPlayerViewMod"

class SmartMusicPlayerViewModel {
    /**
     * Null until setPlayer; every command method checks it and does nothing without it.
     */
    private var mNavigator: PlayerAction? = null
    val playerdata = MutableLiveData<ASong>()
    val isVisible = MutableLiveData<Boolean>()
    val isPlay = MutableLiveData<Boolean?>()
    val isBuffering = MutableLiveData<Boolean?>()
    val playingPercent = MutableLiveData<Int>()
    val songDurationText = MutableLiveData<String>()
    val songPositionText = MutableLiveData<String>()
    val songDuration = MutableLiveData<Int>()
    val songPosition = MutableLiveData<Int>()
    val queue = NonNullLiveData(QueueEntity())
    val shuffle = NonNullLiveData(false)
    val repeat = NonNullLiveData(false)
    val click: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun setData(song: ASong?) {
        // Only a different, non-null song resets state, so setting the current song again keeps
        // its progress; the old song's isPlay is cleared before it is replaced.
        if (song != null && song != playerdata.value) {
            isPlay.value = true
            Log.d("checkAudio", "setData: ${isPlay.value}")
            playerdata.value?.isPlay = false
            playerdata.value = song
            Log.d("checkAudio", "setData song: ${playerdata.value}")
            isVisible.value = true
            playingPercent.value = 0
            songPositionText.value = Constants.formatMillis(0L)
            songPosition.value = 0
            songDurationText.value = Constants.formatMillis(0L)
            songDuration.value = 0
        }
    }

    fun shuffle() {
        // The toggled flag is also written into the current queue entity.
        shuffle.value = !shuffle.value
        queue.value.setShuffle(shuffle.value)
    }

    fun repeat() {
        repeat.value = !repeat.value
        queue.value.setRepeat(repeat.value)
    }

    fun setQueue(queue: QueueEntity) {
        // Shuffle and repeat follow the incoming queue so the toggles start from its values.
        this.queue.value = queue
        shuffle.value = queue.isShuffle
        repeat.value = queue.isRepeat
    }

    fun setPlay(value : Boolean) {
        isPlay.value = value
        Log.d("checkAudio", "setPlay: ${isPlay.value}")
    }

    fun setVisibility(value: Boolean) {
        isVisible.value = value
    }

    fun setBuffering(value: Boolean) {
        isBuffering.value = value
    }

    fun setIsFromInternationalHome(isFromInternational: Boolean) {
        if (mNavigator != null) {
            mNavigator!!.setIsFromInternationalHome(isFromInternational)
        }
    }

    fun play() {
        Log.d("checkAudio1", "play: ${isPlay.value}")
        // A null isPlay counts as not playing, so the tap resumes the current song through
        // playOnCurrentQueue.
        if (isPlay.value == true) {
            Log.d("checkAudio1", "play: if")
            playerdata.value?.isPlay = false
            isPlay.value = false
            if (mNavigator != null) {
                mNavigator!!.pause()
            }

        } else {
            Log.d("checkAudio1", "play:else ")
            playerdata.value?.isPlay = true
            isPlay.value = true
            if (mNavigator != null) {
                mNavigator!!.playOnCurrentQueue(playerdata.value)
            }
        }
    }

    fun pause() {
        playerdata.value?.isPlay = false
        isPlay.value = false
        if (mNavigator != null) {
            mNavigator!!.pause()
        }
    }

    fun play(song: ASong?) {
        if (song == null) return
        if (mNavigator != null) {
            mNavigator!!.play(song)
        }
    }

    fun play(songList: List<ASong>?, song: ASong?, isp: Isp?, productData: ProductData?, producerData: ProducerData?) {
        if (songList == null || song == null) return
        if (mNavigator != null) {
            mNavigator!!.play(songList, song, isp, productData, producerData)
        }
    }

    fun playOnCurrentQueue(song: ASong?) {
        if (mNavigator != null) {
            mNavigator!!.playOnCurrentQueue(song)
        }
    }

    operator fun next() {
        if (mNavigator != null) {
            mNavigator!!.skipToNext()
        }
    }

    fun previous() {
        if (mNavigator != null) {
            mNavigator!!.skipToPrevious()
        }
    }

    fun seekTo(pos: Long) {
        if (mNavigator != null) {
            mNavigator!!.seekTo(pos)
        }
    }

    fun stop() {
        Log.d(TAG, "stop() called " +
                "playerdata.value?.watchedLength= ${playerdata.value?.watchedLength}, " +
                "songPosition.value?.toLong()= ${songPosition.value?.toLong()}")
        // Saves the position in whole seconds before it is reset below, e.g. 95400 ms becomes 95;
        // with no position it becomes null.
        playerdata.value?.watchedLength = songPosition.value?.toLong()?.div(1000)
        songPosition.value = 0
        songPositionText.value = Constants.formatMillis(songPosition.value!!.toLong())
        isPlay.value = false
        playerdata.value?.isPlay = false
        if (mNavigator != null) {
            mNavigator!!.stop()
        }
        isVisible.value = false
    }

    fun setPlayingPercent(percent: Int) {
        // Once 100 is reached the value sticks until setData resets it to 0 for a new song.
        if (playingPercent.value != null && playingPercent.value == 100) return
        playingPercent.value = percent
    }

    fun setChangePosition(currentPosition: Long, duration: Long) {
        // Position ticks past the duration are dropped.
        if (currentPosition > duration) return
        songPositionText.value = Constants.formatMillis(currentPosition)
        songPosition.value = currentPosition.toInt()
        val tempDuration = Constants.formatMillis(duration)
        // Duration is rewritten only when its formatted text changes, avoiding an update on every
        // tick.
        if (songDurationText.value != tempDuration) {
            songDurationText.value = tempDuration
            songDuration.value = duration.toInt()
        }
    }

    fun onClick() {
        click.value = true
    }

    /**
     * Read by the activity to ignore playback states while no song is loaded.
     */
    val song: ASong?
        get() = playerdata.value

    fun addToCurrentQueue(arrayList: ArrayList<ASong>) {
        if (mNavigator != null) {
            mNavigator!!.addToCurrentQueue(arrayList)
        }
    }

    fun setPlayer(player: PlayerAction) {
        mNavigator = player
    }

    init {
        // Observers start from a hidden, stopped, non-buffering player before any event arrives.
        isPlay.value = false
        isVisible.value = false
        isBuffering.value = false
    }
}

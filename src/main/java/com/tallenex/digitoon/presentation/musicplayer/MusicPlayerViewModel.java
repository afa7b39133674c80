/*
 * Keeps mini-player state in observable fields for data binding and forwards user actions to a
 * PlayerAction navigator. setData shows the player with a new song marked as playing at 0 percent.
 * play() toggles isPlay and either pauses or replays the current song; pause and stop clear
 * isPlay, and stop also hides the player. Navigator calls are skipped when it is null, but the
 * observable state still changes.
 */
package com.tallenex.digitoon.presentation.musicplayer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.tallenex.digitoon.util.SingleLiveEvent;

import java.util.List;

public class MusicPlayerViewModel {

    private PlayerAction mNavigator;
    public final ObservableField<ASong> playerdata = new ObservableField<>();
    public final ObservableBoolean isVisible = new ObservableBoolean();
    public final ObservableBoolean isPlay = new ObservableBoolean();
    public final ObservableInt playingPercent = new ObservableInt();
    private final MutableLiveData<Boolean> click = new SingleLiveEvent<>();

    public MusicPlayerViewModel(PlayerAction navigator) {
        this.isPlay.set(false);
        this.isVisible.set(false);
        // The click event starts holding false.
        click.setValue(false);
        mNavigator = navigator;
    }

    public void setData(ASong data) {
        // A null song leaves the current song, play state and visibility unchanged.
        if (data == null) {
            return;
        }
        isPlay.set(true);
        playerdata.set(data);
        isVisible.set(true);
        playingPercent.set(0);
    }

    public ASong getSong() {
        return playerdata.get();
    }

    public void setPlay(boolean playerState) {
        this.isPlay.set(playerState);
    }

    public ObservableField<ASong> getSongLiveData() {
        return this.playerdata;
    }

    public ObservableBoolean getIsPlayLiveData() {
        return this.isPlay;
    }

    public void setVisibility(boolean visibility) {
        this.isVisible.set(visibility);
    }

    /**
     * Toggles playback; like pause and stop this checks mNavigator for null.
     */
    public void play() {
        if (isPlay.get()) {
            isPlay.set(false);
            if (mNavigator != null)
                mNavigator.pause();
        } else {
            isPlay.set(true);
            if (mNavigator != null)
                mNavigator.playOnCurrentQueue(playerdata.get());
        }
    }

    public void pause() {
        isPlay.set(false);
        if (mNavigator == null)
            return;
        mNavigator.pause();
    }

    public void stop() {
        isVisible.set(false);
        isPlay.set(false);
        if (mNavigator == null)
            return;
        mNavigator.stop();
    }

    /**
     * A null list or null song is ignored, and the navigator gets null for the three trailing
     * arguments.
     */
    public void play(List<ASong> songs, ASong selectedSong) {
        if (songs == null || selectedSong == null) {
            return;
        }
        if (mNavigator != null)
            mNavigator.play(songs, selectedSong, null, null, null);
    }

    public void setPlayingPercent(int percent) {
        // Once progress equals exactly 100, later updates are ignored until setData resets it to
        // 0; for example, set(100) then set(5) keeps 100. A value above 100 is stored and does not
        // lock the value.
        if (playingPercent.get() == 100) {
            return;
        }
        playingPercent.set(percent);
    }

    public MutableLiveData<Boolean> getClick() {
        return click;
    }

    public void onClick() {
        click.setValue(true);
    }

    public ObservableBoolean getIsPlay() {
        return isPlay;
    }
}

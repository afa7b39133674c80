/*
 * Base type for a playable track that carries its own playback progress and notifies listeners as
 * it advances. Subclasses supply the metadata through the abstract getters; a player pushes
 * progress in through setCurrentPosition, which stores position, duration and a derived whole
 * percent, then calls every registered Observer. Equality rests on id, name, feature avatar and
 * singer name, not on playback state.
 */
package com.tallenex.digitoon.presentation.musicplayer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Objects;

import org.parceler.Transient;

public abstract class ASong implements Parcelable {

    protected boolean isPlay = false;
    @Transient
    private HashSet<Observer> mRegisteredObservers;
    /**
     * Holds the duration last passed to setCurrentPosition, kept separately from the abstract
     * getDuration.
     */
    private long duration = 0;
    private long currentPosition = 0;
    private int playingPercent = 0;


    private HashSet<Observer> getObservers() {

        if (mRegisteredObservers == null) {

            mRegisteredObservers = new HashSet<>();

        }

        return mRegisteredObservers;

    }

    public void registerObserver(final Observer callback) {

        if (callback == null)

            return;

        getObservers().add(callback);

        // A new observer receives the current position at once instead of waiting for the next
        // change.
        callback.onChangePosition(this.currentPosition, this.duration);

    }

    public void unregisterObserver(final Observer callback) {

        getObservers().remove(callback);

    }

    public void writeToParcel(Parcel out, int flags) {

    }

    public int describeContents() {

        return 0;

    }

    public abstract Integer getId();

    public abstract String getName();

    public abstract String getFeatureAvatar();

    public abstract String getSource();

    public abstract Integer getType();

    public abstract long getDuration();

    public abstract String getSingerName();

    public abstract String getUrl();

    public abstract Integer getProductId();

    public abstract Integer getFilePrice();

    public abstract Long getWatchedLength();

    public abstract void setWatchedLength(Long watchedLength);

    public long getCurrentPosition() {

        return this.currentPosition;

    }

    public int getPlayingPercent() {

        return this.playingPercent;

    }

    public void setCurrentPosition(final long currentPosition, final long duration) {

        // Negative values and a repeated position are ignored, so a new duration arriving with an
        // unchanged position is dropped and observers are not called.
        if (duration < 0 || currentPosition < 0 || this.currentPosition == currentPosition)

            return;

        this.duration = duration;

        this.currentPosition = currentPosition;

        this.playingPercent = calculatePercentPlay();

        for (final Observer observer : getObservers()) {

            observer.onChangePosition(this.currentPosition, this.duration);

            observer.onPlaying(playingPercent);

        }

    }

    private int calculatePercentPlay() {

        if (currentPosition == 0 || duration == 0) {

            return 0;

        }

        // Whole percent, truncated: 30000 ms of 120000 gives 3000000 / 120000 = 25, and 59999 of
        // 60000 gives 99.
        return (int) (currentPosition * 100 / duration);

    }

    @Override

    public boolean equals(final Object other) {

        if (this == other) {

            return true;

        }

        if (other == null || !(other instanceof ASong)) {

            return false;

        }

        final ASong thatASong = (ASong) other;

        // Objects.equals lets two null ids compare equal instead of throwing.
        if (!Objects.equals(this.getId(), thatASong.getId())) {

            return false;

        }

        if (this.getName() != null ? !this.getName().equals(thatASong.getName()) : thatASong.getName() != null) {

            return false;

        }

        if (this.getFeatureAvatar() != null ? !this.getFeatureAvatar().equals(thatASong.getFeatureAvatar())
                : thatASong.getFeatureAvatar() != null) {

            return false;

        }

        return this.getSingerName() != null ? this.getSingerName().equals(thatASong.getSingerName())
                : thatASong.getSingerName() == null;

    }

    @Override

    public int hashCode() {

        int result = (int) (this.getId() ^ (this.getId() >>> 32));

        result = 31 * result + (this.getName() != null ? this.getName().hashCode() : 0);

        result = 31 * result + (this.getFeatureAvatar() != null ? this.getFeatureAvatar().hashCode() : 0);

        result = 31 * result + (this.getSingerName() != null ? this.getSingerName().hashCode() : 0);

        return result;

    }

    /**
     * isPlay is protected, so subclasses may set it directly as well as through setPlay.
     */
    public boolean isPlay() {

        return isPlay;

    }

    public void setPlay(boolean play) {

        isPlay = play;

    }

    public interface Observer {

        void onChangePosition(long currentPosition, long duration);

        void onPlaying(int playingPercent);

    }

}

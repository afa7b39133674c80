package com.tallenex.digitoon.presentation.musicplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the songs of the player's queue and the position of the current one. Every change of the
 * current song goes to the SongUpdateListener, which plays it; nothing is reported from the
 * constructor.
 */
public class QueueManager {

    public interface SongUpdateListener {
        void onSongChanged(ASong song);

        void onQueueUpdated(QueueEntity queue);

        void onCurrentQueueIndexUpdated(int index);

        void onSongRetrieveError();
    }

    private final SongUpdateListener listener;
    private QueueEntity queue = new QueueEntity();
    private int currentIndex = 0;

    public QueueManager(SongUpdateListener listener) {
        this.listener = listener;
    }

    public QueueEntity getQueue() {
        return queue;
    }

    /**
     * A new queue of these songs, played from the first one.
     */
    public void setCurrentQueue(List<ASong> songs) {
        setCurrentQueue(songs, null);
    }

    /**
     * A new queue of these songs, played from currentSong (the first song when it is null or not in
     * the list).
     */
    public void setCurrentQueue(List<ASong> songs, ASong currentSong) {
        // Copied, so later changes to the caller's list do not reach the queue.
        setCurrentQueue(new QueueEntity().setList(new ArrayList<>(songs)), currentSong);
    }

    public void setCurrentQueue(QueueEntity queue, ASong currentSong) {
        this.queue = queue;
        // The listener hears of the new queue before the song, so the index it gets next refers to
        // this list.
        listener.onQueueUpdated(queue);
        // The index is looked up in the order that is played, shuffled or not. A song not in the
        // list gives -1, which becomes 0 below.
        int index = currentSong == null ? 0 : queue.getShuffleOrNormalList().indexOf(currentSong);
        // An empty queue still reaches playAt, which then reports a retrieve error.
        playAt(Math.max(index, 0));
    }

    /**
     * Plays a song of the current queue; a song that is not in it is added at its end first.
     */
    public void setCurrentQueueItem(ASong song) {
        if (song == null) {
            listener.onSongRetrieveError();
            return;
        }
        if (!queue.getList().contains(song)) {
            List<ASong> songs = new ArrayList<>();
            songs.add(song);
            addToQueue(songs);
        }
        // If the song is still not found in the played order, indexOf gives -1 and playAt reports
        // a retrieve error.
        playAt(queue.getShuffleOrNormalList().indexOf(song));
    }

    public void addToQueue(List<ASong> songs) {
        queue.addItems(new ArrayList<>(songs));
        listener.onQueueUpdated(queue);
    }

    /**
     * Moves by amount songs (1 next, -1 previous); before the first song it stays on the first,
     * past the last it wraps to the start.
     */
    public void skipQueuePosition(int amount) {
        int size = queue.getShuffleOrNormalList().size();
        if (size == 0) {
            listener.onSongRetrieveError();
            return;
        }
        // With 5 songs at index 4, +1 gives 5 % 5 = 0. At index 0, -1 gives -1, which is held at
        // 0. An amount of 6 from index 4 wraps to 10 % 5 = 0.
        int index = currentIndex + amount;
        if (index < 0) {
            index = 0;
        } else {
            index %= size;
        }
        playAt(index);
    }

    public boolean hasQueueNext() {
        // False on the last song, even though skipQueuePosition(1) would wrap to the start.
        return currentIndex + 1 < queue.getShuffleOrNormalList().size();
    }

    public boolean isRepeat() {
        return queue.isRepeat();
    }

    /**
     * Plays the current song again.
     */
    public void repeat() {
        playAt(currentIndex);
    }

    private void playAt(int index) {
        List<ASong> songs = queue.getShuffleOrNormalList();
        if (index < 0 || index >= songs.size()) {
            listener.onSongRetrieveError();
            return;
        }
        // currentIndex changes only for a valid index, so after an error the current song stays.
        currentIndex = index;
        listener.onCurrentQueueIndexUpdated(index);
        listener.onSongChanged(songs.get(index));
    }
}

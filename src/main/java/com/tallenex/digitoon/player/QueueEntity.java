/*
 * Holds a play queue in two orders, the list as given and a shuffled copy, plus shuffle and repeat
 * flags; getShuffleOrNormalList returns the shuffled order while shuffle is on.
 */
package com.tallenex.digitoon.player;

import com.tallenex.digitoon.model.ASong;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueueEntity {
    private List<ASong> list = new ArrayList<>();
    private List<ASong> shuffleList = new ArrayList<>();
    private boolean shuffle = false;
    private boolean repeat = false;

    public QueueEntity() {

    }

    public List<ASong> getList() {
        return list;
    }

    public List<ASong> getShuffleList() {
        return shuffleList;
    }

    public List<ASong> getShuffleOrNormalList() {
        return shuffle ? shuffleList : list;
    }

    public QueueEntity setList(List<ASong> list) {
        // Keeps the passed list itself, not a copy, and builds a fresh shuffled copy from it; the
        // argument must not be null.
        this.list = list;
        shuffleList = new ArrayList<>(list);
        Collections.shuffle(shuffleList);
        return QueueEntity.this;
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void addItems(List<ASong> songs) {
        // songs is appended to list first and then shuffled in place, so list keeps the given
        // order while the caller's own list is reordered.
        this.list.addAll(songs);
        Collections.shuffle(songs);
        this.shuffleList.addAll(songs);
    }
}

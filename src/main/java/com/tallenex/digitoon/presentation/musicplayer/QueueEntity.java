/*
 * Holds the play queue in two orders, the given order and a shuffled copy, with shuffle and repeat
 * flags; getShuffleOrNormalList picks the order by the shuffle flag.
 */
package com.tallenex.digitoon.presentation.musicplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueueEntity {

    private List<ASong> list = new ArrayList<>();
    private List<ASong> shuffleList = new ArrayList<>();
    private boolean shuffle = false;
    private boolean repeat = false;

    /**
     * Stores the given list itself and a shuffled copy of it; returns this so calls can be
     * chained.
     */
    public QueueEntity setList(List<ASong> list) {
        this.list = list;
        this.shuffleList = new ArrayList<>(list);
        Collections.shuffle(this.shuffleList);
        return this;
    }

    /**
     * Example: appending [a, b, c] gives list a, b, c at its end, then items is shuffled in place,
     * so the caller's list is reordered and shuffleList gains, say, c, a, b.
     */
    public void addItems(List<ASong> items) {
        list.addAll(items);

        //shuffle the added items to the current shuffle list
        Collections.shuffle(items);
        shuffleList.addAll(items);
    }

    public List<ASong> getList() {
        return this.list;
    }

    public List<ASong> getShuffleList() {
        return this.shuffleList;
    }

    public List<ASong> getShuffleOrNormalList() {
        return shuffle ? shuffleList : list;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    /**
     * Only switches which list is read; it does not reshuffle.
     */
    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }
}

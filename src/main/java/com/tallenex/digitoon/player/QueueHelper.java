/*
 * Static helpers over song queues that compare songs by getSongId rather than by object identity.
 */
package com.tallenex.digitoon.player;

import com.tallenex.digitoon.model.ASong;
import com.tallenex.digitoon.util.LogHelper;

import java.util.List;
import java.util.Random;

/**
 * Helpers for locating and comparing songs in a queue.
 */
public class QueueHelper {


    private static final String TAG = LogHelper.makeLogTag(QueueHelper.class);

    /**
     * Linear scan returning the first 0-based position whose id matches, or -1; for ids [7, 9, 4]
     * and a song with id 9 it returns 1. currentMusic must be non-null.
     */
    public static int getSongIndexOnQueue(Iterable<ASong> queue, ASong currentMusic) {
        int i = 0;
        for (ASong item : queue) {
            if (currentMusic.getSongId() == item.getSongId()) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public static int getRandomIndex(List<ASong> queue) {
        // Returns 0 to size - 1; an empty queue makes nextInt throw IllegalArgumentException.
        return new Random().nextInt(queue.size());
    }

    /**
     * Order matters: ids [1, 2] and [2, 1] compare unequal, and two null lists compare equal.
     */
    public static boolean equals(List<ASong> queue1, List<ASong> queue2) {
        if (queue1 == queue2) {
            return true;
        }
        if (queue1 == null || queue2 == null) {
            return false;
        }
        if (queue1.size() != queue2.size()) {
            return false;
        }
        for (int i = 0; i < queue1.size(); i++) {
            if (queue1.get(i).getSongId() != queue2.get(i).getSongId()) {
                return false;
            }
        }
        return true;
    }
}

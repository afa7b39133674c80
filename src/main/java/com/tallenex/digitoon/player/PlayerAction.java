/*
 * Declares the playback operations a client uses: building and editing the queue, transport
 * controls and seeking, queue and controller callbacks, connection callbacks and a connection
 * check. The three play overloads take a list, a list with a target song, or a single song.
 */
package com.tallenex.digitoon.player;

import com.mirelio.pishnava.player.QueueManagerCallback;
import com.tallenex.digitoon.model.ASong;

import java.util.List;

public interface PlayerAction {

    void playOnCurrentQueue(ASong song);

    void addToCurrentQueue(List<ASong> songs);

    void pause();

    void stop();

    void skipToNext();

    void skipToPrevious();

    void seekTo(Long position);

    void play(List<ASong> songs);

    void play(List<ASong> songs, ASong targetPlayingSong);

    void play(ASong song);

    QueueEntity getQueue();

    void setQueueManagerCallback(QueueManagerCallback callback);

    void refreshMediaControllerCallback(MediaControllerCallback callback);

    void registerMediaControllerCallback(MediaControllerCallback callback);

    void unregisterMediaControllerCallback(MediaControllerCallback callback);

    void registerConnectionCallback(OnPlayServiceConnectionCallback playServiceConnectionCallback);

    boolean isPlayerConnected();
}

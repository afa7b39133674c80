/*
 * Declares the player operations a client can request: starting playback from a list, a single
 * song or a chosen queue item; extending the queue; transport controls; reading the queue; and
 * registering callbacks and context flags.
 */
package com.tallenex.digitoon.presentation.musicplayer;

import com.tallenex.digitoon.data.model.Isp;
import com.tallenex.digitoon.data.model.ProducerData;
import com.tallenex.digitoon.data.model.ProductData;
import com.tallenex.digitoon.presentation.base.ParentRuleCallback;

import java.util.List;

public interface PlayerAction {
    /**
     * Takes the full queue, the song to start with, and subscription, product and producer data,
     * matching PlayerService's play overload of the same shape.
     */
    void play(List<ASong> songs, ASong song, Isp activeSubscription, ProductData productData, ProducerData producerData);

    void play(List<ASong> songs);

    void play(ASong song);

    void playOnCurrentQueue(ASong song);

    void addToCurrentQueue(List<ASong> songs);

    void pause();

    void stop();

    void skipToPrevious();

    void skipToNext();

    /**
     * The boxed Long lets a caller pass null; PlayerService.seekTo with this signature ignores
     * null.
     */
    void seekTo(Long seek);

    QueueEntity getQueue();

    boolean isPlayerConnected();

    void setQueueManagerCallback(QueueManagerCallback queueManagerCallback);

    void refreshMediaControllerCallback(MediaControllerCallback mediaControllerCallback);

    void registerMediaControllerCallback(MediaControllerCallback mediaControllerCallback);

    void unregisterMediaControllerCallback(MediaControllerCallback mediaControllerCallback);

    void setParentControlCallback(ParentRuleCallback parentControlCallback);

    void setIsFromInternationalHome(Boolean isFromInternationalHome);

}

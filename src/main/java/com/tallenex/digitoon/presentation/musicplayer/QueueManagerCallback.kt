/*
 * Interface through which a changed queue is delivered as a QueueEntity.
 */
package com.tallenex.digitoon.presentation.musicplayer

interface QueueManagerCallback {
    fun onQueueUpdated(newQueue: QueueEntity)
}

package com.mirelio.pishnava.player

import com.tallenex.digitoon.player.QueueEntity

/**
 * A callback class used to transfer data from independent components that manage queues to the parents.
 */
interface QueueManagerCallback {
    /**
     * Called when a component wants to update the current loaded [newQueue].
     */
    fun onQueueUpdated(newQueue: QueueEntity)
}

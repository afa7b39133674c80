package com.tallenex.digitoon.util.helper

import com.google.firebase.messaging.FirebaseMessaging
import com.tallenex.digitoon.util.Logger

/**
 * FCM topic every install listens to, for pushes sent to all users at once.
 */
object FirebaseTopics {

    private const val TOPIC_ALL = "all"

    /**
     * Needs FirebaseApp to be initialized first. The subscription completes in the background.
     */
    @JvmStatic
    fun subscribeToTopics() {
        // Only the outcome is logged; a failed subscription is not retried.
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_ALL).addOnCompleteListener { task ->
            Logger.appLog("subscribe to topic $TOPIC_ALL: ${task.isSuccessful}")
        }
    }
}

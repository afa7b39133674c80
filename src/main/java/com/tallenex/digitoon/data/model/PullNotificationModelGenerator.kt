/*
 * Builds a PullNotificationModel from event data, filling dgId from the stored user entity or an
 * empty string when none exists, turning isCancelled into "true" or "false", and replacing a null
 * boxInput with an empty string.
 */
package com.tallenex.digitoon.data.model

import com.tallenex.digitoon.app.Injection

class PullNotificationModelGenerator {

    fun generate(
            serviceUuid: String?,
            configId: Int?,
            tags: List<String>?,
            event: String,
            isCancelled: Boolean,
            boxId: Int? = null,
            boxInput: String? = null,
            productId: Int? = null
    ): PullNotificationModel {
        return PullNotificationModel(
            serviceUuid,
            configId,
            tags,
            dgId = Injection.provideDatabase().userDao().getUserEntity()?.getDGId() ?: "",
            event,
            boxId = boxId.toString(),
            boxInput = boxInput ?: "",
            isCancelled = isCancelled.toString(),
            productId
        )
    }
}

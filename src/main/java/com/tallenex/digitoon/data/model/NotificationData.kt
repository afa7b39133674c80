/*
 * A mutable holder for a notification's text and status code, both null unless passed to the
 * second constructor.
 */
package com.tallenex.digitoon.data.model

class NotificationData() {
    var contentText: String? = null
    var statusCode: Int? = null

    constructor(contentText: String?, statusCode: Int?) : this() {
        this.contentText = contentText
        this.statusCode = statusCode
    }
}

/*
 * Appends count, stringified and converted to Persian digits, after " X ".
 */
package com.tallenex.digitoon.data.model

import com.tallenex.digitoon.util.helper.convertToPersianNumbers

fun CommentsSummery.getStringScore(): String {
    return " X " + this.count.toString().convertToPersianNumbers()
}

/*
 * Keeps a running byte total fed by addLoadedBytes until reset sets it back to zero.
 */
package com.tallenex.digitoon.util.avaudit

class UsedTrafficUtil {

    private var totalBytesLoaded: Long = 0

    fun addLoadedBytes(bytes: Long) {
        totalBytesLoaded += bytes
    }

    fun getTotalLoadedBytes(): Long = totalBytesLoaded

    fun reset() {
        totalBytesLoaded = 0
    }
}

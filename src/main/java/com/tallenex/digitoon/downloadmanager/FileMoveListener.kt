/*
 * Callback contract for a file move: start, success, or failure with its cause.
 */
package com.tallenex.digitoon.downloadmanager

interface FileMoveListener {
    fun onMoveStart()
    fun onMoveSuccessful()
    fun onMoveError(throwable: Throwable)
}

/*
 * Callback contract for download state changes and for completion of a downloads list; each state
 * hook receives a nullable DownloadModel that implementations must null-check.
 */
package com.tallenex.digitoon.downloadmanager

interface AndroidDownloadManagerListener {

    fun downloadsListComplete()
    fun downloadPending(model: DownloadModel?)
    fun downloadRunning(model: DownloadModel?)
    fun downloadPaused(model: DownloadModel?)
    fun downloadInQueue(model: DownloadModel?)
    fun downloadStopped(model: DownloadModel?)
    fun downloadSuccessful(model: DownloadModel?)
    fun downloadFailed(model: DownloadModel?)

}

/*
 * Callback contract for one download's state changes using AndroidDownloadModel; each state hook
 * passes a nullable model except downloadCanceled, which passes nothing.
 */
package com.tallenex.digitoon.downloadmanager

import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel

interface DownloadManagerListener {

    fun downloadPending(model: AndroidDownloadModel?)
    fun downloadRunning(model: AndroidDownloadModel?)
    fun downloadPaused(model: AndroidDownloadModel?)
    fun downloadStopped(model: AndroidDownloadModel?)
    fun downloadCanceled()
    fun downloadSuccessful(model: AndroidDownloadModel?)
    fun downloadFailed(model: AndroidDownloadModel?)

}

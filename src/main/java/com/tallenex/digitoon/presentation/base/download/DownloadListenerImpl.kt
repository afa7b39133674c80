/*
 * Passes download-manager events on to a UI callback. For every event with a non-null model except
 * pause, it logs the file id and name and hands the model to updateDownloadProgress. A failure
 * also asks the optional manager to stop that file by id and shows one message chosen from the
 * error text. Pause and list-complete events only log, and a null model does nothing.
 */
package com.tallenex.digitoon.presentation.base.download

import android.util.Log
import com.tallenex.digitoon.R
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManagerListener
import com.tallenex.digitoon.downloadmanager.DownloadModel

class DownloadListenerImpl(
    private val downloadManager: AndroidDownloadManager?,
    private val listener: DownloadUIUpdateCallback
) : AndroidDownloadManagerListener {

    /**
     * Tag used by every Log call in this listener.
     */
    private val TAG = "DownloadListenerImpl"

    /**
     * The steps run in a set order. The UI first gets the failed model so it can redraw that item,
     * then the download is stopped, then one message is shown.
     */
    override fun downloadFailed(downloadModel: DownloadModel?) {
        if (downloadModel != null) {
            val fileId = downloadModel.fileId
            val fileName = downloadModel.fileName
            val downloadError = downloadModel.downloadError
            Log.d(
                TAG,
                "downloadFailed -> id: $fileId file name: $fileName downloadError: $downloadError"
            )
            listener.updateDownloadProgress(downloadModel)
            // The safe call skips the stop when no manager was given, but the message is still
            // shown.
            downloadManager?.stopDownloadByFileId(fileId)
            // Error codes must match these strings exactly. Any other value, null included, falls
            // to the generic download_error, while "ERROR_INSUFFICIENT_SPACE", for example, shows
            // full_space.
            when (downloadError) {
                "ERROR_DOWNLOAD_MANAGER_NOT_ENABLE" -> listener.showDownloadMessage(R.string.downloadmanager_disabled)
                "ERROR_INSUFFICIENT_SPACE" -> listener.showDownloadMessage(R.string.full_space)
                "ERROR_FILE_ERROR" -> listener.showDownloadMessage(R.string.file_error)
                else -> listener.showDownloadMessage(R.string.download_error)
            }
        }
    }

    /**
     * Unlike the other states, pause sends nothing to the UI, so the UI keeps the last model it
     * was given.
     */
    override fun downloadPaused(downloadModel: DownloadModel?) {
        Log.d(TAG, "downloadPaused")
    }

    override fun downloadPending(downloadModel: DownloadModel?) {
        if (downloadModel != null) {
            val fileId = downloadModel.fileId
            val fileName = downloadModel.fileName
            Log.d(TAG, "downloadPending -> id: $fileId file name: $fileName")
            listener.updateDownloadProgress(downloadModel)
        }
    }

    override fun downloadRunning(downloadModel: DownloadModel?) {
        if (downloadModel != null) {
            val fileId = downloadModel.fileId
            val fileName = downloadModel.fileName
            Log.d(TAG, "downloadRunning -> id: $fileId file name: $fileName")
            listener.updateDownloadProgress(downloadModel)
        }
    }

    override fun downloadSuccessful(downloadModel: DownloadModel?) {
        if (downloadModel != null) {
            val fileId = downloadModel.fileId
            val fileName = downloadModel.fileName
            Log.d(TAG, "downloadSuccessful -> id: $fileId file name: $fileName")
            listener.updateDownloadProgress(downloadModel)
        }
    }

    override fun downloadStopped(downloadModel: DownloadModel?) {
        if (downloadModel != null) {
            val fileId = downloadModel.fileId
            val fileName = downloadModel.fileName
            Log.d(TAG, "downloadStopped -> id: $fileId file name: $fileName")
            listener.updateDownloadProgress(downloadModel)
        }
    }

    override fun downloadInQueue(downloadModel: DownloadModel?) {
        if (downloadModel != null) {
            val fileId = downloadModel.fileId
            val fileName = downloadModel.fileName
            Log.d(TAG, "downloadInQueue -> id: $fileId file name: $fileName")
            listener.updateDownloadProgress(downloadModel)
        }
    }

    /**
     * Reports nothing to the UI and only logs.
     */
    override fun downloadsListComplete() {
        Log.d(TAG, "downloadsListComplete: ")
    }
}

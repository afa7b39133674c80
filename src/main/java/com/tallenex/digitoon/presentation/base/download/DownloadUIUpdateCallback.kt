/*
 * Lets DownloadListenerImpl push each download model and message string id to the UI.
 */
package com.tallenex.digitoon.presentation.base.download

import com.tallenex.digitoon.downloadmanager.DownloadModel

interface DownloadUIUpdateCallback {
    fun updateDownloadProgress(downloadModel: DownloadModel)
    fun showDownloadMessage(stringId: Int)
}

/*
 * Two callbacks for a download dialog: one receives the chosen DownloadQuality, the other asks for
 * the dialog to be closed.
 */
package com.tallenex.digitoon.presentation.productdetail.download

import com.tallenex.digitoon.data.model.DownloadQuality

interface DownloadDialogListener {
    fun setDownloadFile(downloadQuality: DownloadQuality)
    fun dismissDownloadDialog()
}

/*
 * Groups two contracts: DownloadInterface fetches the download qualities of a file and reports a
 * finished download, and DeleteInterface removes stored subtitles for a file and user.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.DownloadQuality
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

interface DownloadRepository {
    interface DownloadInterface {
        fun getDownloadFile(callback: ApiResult<List<DownloadQuality>>, fileId: Int, file_type: String, redirect_response: Int, token: String): Disposable

        fun sendDownloadCompletedLog(fileId: Int, token: String, callback: ApiResult<ResponseBody>): Disposable
    }

    interface DeleteInterface {
        /**
         * fileId is nullable and nothing is returned, so callers get no handle to cancel this
         * call.
         */
        fun deleteSubtitleFromDB(fileId: Int?, user: String)
    }

}

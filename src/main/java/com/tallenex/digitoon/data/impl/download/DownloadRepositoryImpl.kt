/*
 * Combines the remote and local download repositories behind one object that implements both the
 * download and delete interfaces. Network calls go to DownloadRemoteRepository and subtitle
 * deletion goes to DownloadLocalRepository, each passed on unchanged. Threading, null handling and
 * cancellation therefore follow those classes. The private constructor leaves getInstance as the
 * only way to build it.
 */
package com.tallenex.digitoon.data.impl.download

import com.tallenex.digitoon.data.model.DownloadQuality
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.DownloadRepository

import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

class DownloadRepositoryImpl private constructor(private val remoteRepository: DownloadRemoteRepository, private val localRepository: DownloadLocalRepository) : DownloadRepository.DownloadInterface, DownloadRepository.DeleteInterface {

    override fun getDownloadFile(callback: ApiResult<List<DownloadQuality>>, fileId: Int, file_type: String, redirect_response: Int, token: String): Disposable {
        return remoteRepository.getDownloadFile(callback, fileId, file_type, redirect_response, token)
    }

    override fun sendDownloadCompletedLog(fileId: Int, token: String, callback: ApiResult<ResponseBody>): Disposable {
        return remoteRepository.sendDownloadCompletedLog(fileId, token, callback)
    }

    override fun deleteSubtitleFromDB(fileId: Int?, user: String) {
        // The nullable fileId is kept as it is; the local repository is the one that forces it
        // non-null.
        localRepository.deleteSubtitleFromDB(fileId, user)
    }

    companion object {

        private var instance: DownloadRepositoryImpl? = null

        /**
         * The arguments count only on the first call. After that the stored instance is returned
         * as it is.
         */
        fun getInstance(remoteRepository: DownloadRemoteRepository, localRepository: DownloadLocalRepository): DownloadRepositoryImpl {
            if (instance == null) {
                instance = DownloadRepositoryImpl(remoteRepository, localRepository)
            }
            return instance!!
        }
    }
}

/*
 * Holds the downloads list LiveData and passes subtitle deletion for a given file and user on to
 * the download repository.
 */
package com.tallenex.digitoon.presentation.download

import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.impl.download.DownloadRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.downloadmanager.DownloadModel
import com.tallenex.digitoon.presentation.base.BaseViewModel

class DownloadViewModel(
    private val downloadRepositoryImpl: DownloadRepositoryImpl,
    userRepository: UserRepositoryImpl?
) : BaseViewModel(userRepository) {

    val downloadList: MutableLiveData<List<DownloadModel>> =
        MutableLiveData()

    /**
     * This call is not added to compositeDisposable and shows no progress bar, and its result is
     * not kept.
     */
    fun deleteSubtitle(fileId:Int,user:String) {
        downloadRepositoryImpl.deleteSubtitleFromDB(fileId,user)
    }

    override fun retryFunction() {

    }
}

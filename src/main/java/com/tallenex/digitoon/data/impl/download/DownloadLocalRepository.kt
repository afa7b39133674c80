/*
 * Removes stored subtitle rows for a file and user through SubtitleDao, as the delete side of the
 * download repository. getInstance keeps the first DAO it is given.
 */
package com.tallenex.digitoon.data.impl.download

import com.tallenex.digitoon.data.local.database.subtitle.SubtitleDao
import com.tallenex.digitoon.data.repository.DownloadRepository

class DownloadLocalRepository(private val subtitleDao: SubtitleDao) : DownloadRepository.DeleteInterface {

    override fun deleteSubtitleFromDB(fileId: Int?, user: String) {
        // fileId is nullable in the interface, and a null value throws NullPointerException here
        // before the DAO runs.
        subtitleDao.deleteSubtitles(fileId!!, user)
    }

    companion object {
        private var instance: DownloadLocalRepository? = null

        fun getInstance(subtitleDao: SubtitleDao): DownloadLocalRepository {
            if (instance == null) {
                instance = DownloadLocalRepository(subtitleDao)
            }
            return instance!!
        }

    }

}

/*
 * Deletes stored subtitles for one file and user through SubtitleDao, using one lazily created
 * shared instance. A null fileId is rejected when deleteSubtitleFromDB runs.
 */
package com.tallenex.digitoon.data.impl.productdetail

import com.tallenex.digitoon.data.local.database.subtitle.SubtitleDao
import com.tallenex.digitoon.data.repository.ProductDetailRepository

class ProductDetailLocalRepository(private val subtitleDao: SubtitleDao) :
    ProductDetailRepository.DetailLocalInterface {

    override fun deleteSubtitleFromDB(fileId: Int?, user: String) {
        // A null fileId throws NullPointerException here, before the DAO is reached.
        subtitleDao.deleteSubtitles(fileId = fileId!!, user = user)
    }


    companion object {
        private const val TAG = "ProductDetailLocalRepos"
        private var instance: ProductDetailLocalRepository? = null
        fun getInstance(subtitleDao: SubtitleDao): ProductDetailLocalRepository {
            if (instance == null)
                instance = ProductDetailLocalRepository(subtitleDao)
            return instance!!
        }
    }
}

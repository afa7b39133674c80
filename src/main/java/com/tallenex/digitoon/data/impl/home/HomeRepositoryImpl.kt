/*
 * Sits in front of another HomeRepository and forwards each call's arguments unchanged, returning
 * the wrapped repository's Disposable. Threading and delivery to the callback are whatever the
 * wrapped repository does. A single object is kept in the companion and created by getInstance.
 */
package com.tallenex.digitoon.data.impl.home

import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.StoreMessage
import com.tallenex.digitoon.data.model.UgcFunItems
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.HomeRepository

import io.reactivex.disposables.Disposable

import kotlin.Unit

/**
 * Only the HomeRepository interface is used, so HomeRemoteRepository.instance or any other
 * implementation can be wrapped.
 */
class HomeRepositoryImpl(private val homeRemoteRepository : HomeRepository) : HomeRepository {

    override fun getHome(callback: ApiResult<Home>, url: String, token: String?): Disposable {
        return homeRemoteRepository.getHome(callback, url, token)
    }

    override fun getStoreMessage(callback: ApiResult<StoreMessage>, operatorName: String, token: String?): Disposable {
        return homeRemoteRepository.getStoreMessage(callback, operatorName, token)
    }

    override fun getHomeRootCategories(token: String, callback: ApiResult<List<Category>>): Disposable {
        return homeRemoteRepository.getHomeRootCategories(token,callback)
    }
    override fun setLike(token: String, link: String, callback: ApiResult<Unit>): Disposable {
        return homeRemoteRepository.setLike(token,link,callback)
    }

    override fun deleteLike(token: String, link: String, callback: ApiResult<Unit>): Disposable {
        return homeRemoteRepository.deleteLike(token,link,callback)
    }

    override fun getUgcFunList(token: String, link: String, callback: ApiResult<UgcFunItems>): Disposable {
        return homeRemoteRepository.getUgcFunList(token,link,callback)
    }

    companion object {
        private var INSTANCE: HomeRepositoryImpl? = null

        /**
         * The argument is used only on the first call. Later calls return that first object and
         * ignore whatever repository is passed.
         */
        fun getInstance(remoteRepository: HomeRepository): HomeRepositoryImpl {
            if (INSTANCE == null) {
                INSTANCE = HomeRepositoryImpl(remoteRepository)
            }
            return INSTANCE!!
        }
    }
}

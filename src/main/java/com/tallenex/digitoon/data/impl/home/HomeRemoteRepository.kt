/*
 * Runs the home screen's network calls on one APIs service built by ServiceGenerator. Each method
 * gets an Observable from the service, subscribes on the RxJava io scheduler and moves results to
 * the Android main thread. It then subscribes a DisposeObservable wrapping the caller's callback
 * and returns that observer as the Disposable, which the caller can dispose to cancel. One shared
 * object is reached through the companion's instance property.
 */
package com.tallenex.digitoon.data.impl.home

import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.StoreMessage
import com.tallenex.digitoon.data.model.UgcFunItems
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.HomeRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.Unit

class HomeRemoteRepository : HomeRepository {

    /**
     * Created once per repository object and shared by all of its calls.
     */
    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    /**
     * The token may be null and is passed to the service as is; only getStoreMessage turns a null
     * token into an error.
     */
    override fun getHome(callback: ApiResult<Home>, url: String, token: String?): Disposable {
        return service.getHome(url, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun getStoreMessage(callback: ApiResult<StoreMessage>, operatorName: String, token: String?): Disposable {
        // The non-null assertion runs inside defer, so a null token is delivered to callback as an
        // error and no request is made.
        return Observable.defer { service.storeMessage(operatorName, token!!) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun getHomeRootCategories(token: String, callback: ApiResult<List<Category>>): Disposable {
        // Always sends a fixed 0 as the first argument; only the token varies between calls.
        return service.getCategoriesList(0, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun setLike(token: String, link: String, callback: ApiResult<Unit>): Disposable {
        // The interface takes token before link, but the service takes link first; setLike,
        // deleteLike and getUgcFunList all keep this swap.
        return service.setLike(link,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun deleteLike(token: String, link: String, callback: ApiResult<Unit>): Disposable {
        return service.deleteLike(link,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun getUgcFunList(token: String, link: String, callback: ApiResult<UgcFunItems>): Disposable {
        return service.getUgcFunList(link,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    companion object {
        private var INSTANCE: HomeRemoteRepository? = null

        /**
         * Built on the first read and reused afterward, so every caller shares one object and one
         * service.
         */
        val instance: HomeRemoteRepository
            get() {
                if (INSTANCE == null) {
                    INSTANCE = HomeRemoteRepository()
                }
                return INSTANCE!!
            }
    }
}

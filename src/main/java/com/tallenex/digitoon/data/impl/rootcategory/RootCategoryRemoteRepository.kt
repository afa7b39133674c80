/*
 * Remote source for category lists, paged product lists and the home screen. Each method calls one
 * APIs endpoint, runs it on the IO scheduler and delivers the result on the Android main thread
 * through a DisposeObservable around the caller's ApiResult, which is returned as the Disposable.
 * The class holds only the service and is reached through a lazily created singleton.
 */
package com.tallenex.digitoon.data.impl.rootcategory

import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.RootCategoryRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RootCategoryRemoteRepository : RootCategoryRepository {

    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    override fun getCategoriesList(rootCategoryId: Int, token: String, callback: ApiResult<List<Category>>): Disposable {
        return service.getCategoriesList(rootCategoryId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun getProductList(callback: ApiResult<List<Product>>, categoryId: Int, limit: Int, offset: Int, token: String?): Disposable {
        // token is declared nullable but asserted with !!. A null token therefore throws
        // NullPointerException at call time, before any request is built or a Disposable returned.
        // limit and offset go to the service unchanged.
        return service.getProductList(categoryId, limit, offset, token!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun getHome(callback: ApiResult<Home>, url: String, token: String?) : Disposable {
        // The endpoint URL comes from the caller rather than being fixed here; token has the same
        // non-null requirement as in getProductList.
        return service.getHome(url, token!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    companion object {
        private var instance: RootCategoryRemoteRepository? = null
        /**
         * First call creates the instance, and every later call returns that same object.
         */
        fun getInstance(): RootCategoryRemoteRepository {
            if (instance == null)
                instance = RootCategoryRemoteRepository()
            return instance!!
        }
    }
}

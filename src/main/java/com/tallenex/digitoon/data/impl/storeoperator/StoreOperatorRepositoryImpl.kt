/*
 * Fetches store operator and user rescue data through the APIs service, using the same pipeline as
 * the other repositories. The request runs on the IO scheduler, results arrive on the main thread,
 * and a DisposeObservable wrapping the callback is returned for cancellation. The companion keeps
 * one lazily created instance.
 */
package com.tallenex.digitoon.data.impl.storeoperator

import com.tallenex.digitoon.data.model.StoreOperator
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.StoreOperatorRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StoreOperatorRepositoryImpl : StoreOperatorRepository {
    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    /**
     * This overload always sends the fixed operator name "BANK". The overload below forwards
     * whatever name the caller gives.
     */
    override fun getStoreOperator(token:String, callback: ApiResult<StoreOperator>): Disposable {
        return service.storeOperator("BANK", token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getStoreOperator(operatorName: String, token:String, callback: ApiResult<StoreOperator>): Disposable {
        return service.storeOperator(operatorName, token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * The method takes token first, but the request receives storeId first, then the fixed "BANK",
     * then token. The expression body returns the same DisposeObservable-based Disposable as the
     * block-bodied methods.
     */
    override fun getUserRescue(
        token: String,
        storeId: String,
        callback: ApiResult<StoreOperator>
    ): Disposable =
        service.userRescue(storeId, "BANK", token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))


    companion object {
        private var instance: StoreOperatorRepositoryImpl? = null

        // The first call creates and stores the repository, and every later call returns that
        // stored object.
        fun getInstance(): StoreOperatorRepositoryImpl {
            if (instance == null) {
                instance = StoreOperatorRepositoryImpl()
            }
            return instance!!
        }
    }
}

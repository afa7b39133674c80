/*
 * Loads the app configuration for an operator name from the remote API. The request runs on the io
 * scheduler and its results are observed on the Android main thread. A DisposeObservable wrapping
 * the caller's ApiResult is returned as the handle for cancelling. getInstance holds one shared
 * instance.
 */
package com.tallenex.digitoon.data.impl.config

import com.tallenex.digitoon.data.model.Config
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.ConfigRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ConfigRepositoryImpl : ConfigRepository {

    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    override fun getAppConfig(operatorName: String, token: String?, callback: ApiResult<Config>): Disposable {
        // Unlike getProductList in the category repository, a null token is passed straight to the
        // service call rather than forced non-null.
        return service.appConfig(operatorName, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    companion object {

        private var instance: ConfigRepositoryImpl? = null

        fun getInstance(): ConfigRepositoryImpl {
            if (instance == null) {
                instance = ConfigRepositoryImpl()
            }
            return instance!!
        }
    }

}

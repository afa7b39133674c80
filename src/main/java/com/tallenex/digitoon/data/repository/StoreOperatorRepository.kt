/*
 * Declares RxJava-backed fetches of StoreOperator data; each reports through an ApiResult callback
 * and returns a Disposable that the caller disposes to stop the request.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.StoreOperator
import com.tallenex.digitoon.data.remote.ApiResult

import io.reactivex.disposables.Disposable

interface StoreOperatorRepository {
    fun getUserRescue(
        token: String,
        storeId: String,
        callback: ApiResult<StoreOperator>
    ): Disposable

    fun getStoreOperator(
        token: String,
        callback: ApiResult<StoreOperator>
    ): Disposable

    fun getStoreOperator(
        operatorName: String,
        token: String,
        callback: ApiResult<StoreOperator>
    ): Disposable
}

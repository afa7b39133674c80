/*
 * Maps a refresh-token response to an ApiResult<RefreshToken> with fewer cases than
 * DisposeObservable: success, 500 or above, the RESPONSE_CODE_401 and RESPONSE_CODE_403 codes, and
 * everything else. Transport exceptions are mapped by type. None of the ApiErrors built here
 * carries an error body.
 */
package com.tallenex.digitoon.data.remote

import com.tallenex.digitoon.data.model.RefreshToken
import com.tallenex.digitoon.data.remote.ApiError.ErrorStatus
import com.tallenex.digitoon.util.AppConstant
import io.reactivex.observers.DisposableObserver
import java.io.EOFException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

class RefreshTokenDisposableObserver(
    val callback: ApiResult<RefreshToken>,
) :
    DisposableObserver<Response<RefreshToken>>() {

    override fun onNext(t: Response<RefreshToken>) {
        if (t.isSuccessful) {
            // The cast needs a non-null body, so a successful response without one throws here
            // instead of reaching onSuccess.
            callback.onSuccess(t.body() as RefreshToken)
        } else {
            // This check runs first, so a 5xx response never reaches the error body read below.
            if (t.code() >= 500) {
                callback.onError(
                    ApiError(
                        ErrorStatus.INTERNAL_ERROR,
                        "خطایی در برقراری ارتباط رخ داده، لطفا دوباره تلاش کنید",
                        t.code()
                    )
                )
            } else {
                val errorBody = t.errorBody()
                if (t.code() == AppConstant.RESPONSE_CODE_401 || t.code() == AppConstant.RESPONSE_CODE_403) {
                    callback.onError(
                        ApiError(
                            ErrorStatus.UNAUTHORIZED,
                            "خطایی در برقراری ارتباط رخ داده، لطفا دوباره تلاش کنید",
                            t.code()
                        )
                    )
                } else {
                    // The raw error body text, which may be null, becomes the message itself.
                    callback.onError(ApiError(ErrorStatus.OTHER, errorBody?.string(), t.code()))
                }
            }
        }
    }

    /**
     * statusCode is -1 because no HTTP response was received.
     */
    override fun onError(e: Throwable) {
        if (e is SocketTimeoutException) {
            callback.onError(ApiError(ErrorStatus.TIMEOUT, e.message, -1))
        } else if (e is UnknownHostException) {
            callback.onError(ApiError(ErrorStatus.UNKNOWN_HOST, e.message, -1))
        } else if (e is EOFException) {
            callback.onError(ApiError(ErrorStatus.EMPTY_RESPONSE, e.message, -1))
        } else {
            callback.onError(ApiError(ErrorStatus.INTERNAL_ERROR, "خطایی در برقراری ارتباط رخ داده، لطفا دوباره تلاش کنید", -1))
        }
    }

    /**
     * Empty because results arrive only through onNext and onError.
     */
    override fun onComplete() {

    }
}

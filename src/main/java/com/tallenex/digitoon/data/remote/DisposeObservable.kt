/*
 * Turns each Retrofit Response into a call on an ApiResult. A successful response passes its body
 * to onSuccess, and a failed one becomes an ApiError whose ErrorStatus is chosen by HTTP status
 * code. Transport exceptions that reach onError are mapped by exception type, with status code -1.
 */
package com.tallenex.digitoon.data.remote

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tallenex.digitoon.data.remote.ApiError.ErrorStatus
import com.tallenex.digitoon.util.AppConstant
import com.tallenex.digitoon.util.Logger
import io.reactivex.observers.DisposableObserver
import java.io.EOFException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONObject
import retrofit2.Response

class DisposeObservable<T>(val callback: ApiResult<T>)
    : DisposableObserver<Response<T>>() {

    override fun onNext(t: Response<T>) {
        if (t.isSuccessful) {
            callback.onSuccess(t.body())
        } else {
            val errorBody = t.errorBody()
            // string() consumes the body stream, so the body is read once here and the text is
            // reused both for parsing and as ApiError.errorBody.
            val errorBodyString = errorBody?.string()

            if (t.code() == AppConstant.RESPONSE_REQUEST_400 || t.code() == 404) {
                val message = getErrorMessage(errorBodyString)
                // Matched ignoring case; any other message, including the fallback from
                // getErrorMessage, gives BAD_REQUEST with that message.
                if (message.equals("Token already used by other user", true)) {
                    callback.onError(ApiError(ErrorStatus.USED_BY_OTHER_USER, "برای این شماره قبلا اشتراک ثبت شده است", t.code(), errorBodyString))
                } else {
                    callback.onError(ApiError(ErrorStatus.BAD_REQUEST, message, t.code(), errorBodyString))
                }
            } else if (t.code() == AppConstant.RESPONSE_CODE_401 || t.code() == AppConstant.RESPONSE_CODE_403) {
                callback.onError(ApiError(ErrorStatus.UNAUTHORIZED, "خطایی در برقراری ارتباط رخ داده، لطفا دوباره تلاش کنید", t.code(), errorBodyString))
            }
            else if (t.code() == 423 && errorBody != null ) {
                val root = JSONObject(errorBodyString)
                Log.d("disposable", "error code is ${root.get("error_code")}")
                // A body of {"error_code":103} gives PRODUCT_LOCK; any other value, such as 104 or
                // the string "103", gives TIME_LIMIT.
                val status = if (root.get("error_code") == 103) ErrorStatus.PARENT_RULE_PRODUCT_LOCK else ErrorStatus.PARENT_RULE_TIME_LIMIT
                callback.onError(ApiError(status, t.message(), t.code(), errorBodyString))

            }
            else if (t.code() == 429) {
                callback.onError(ApiError(ErrorStatus.THROTTLED, "خطا! تعداد درخواست بیش از حد مجاز است", t.code(), errorBodyString))
            }
            else if (t.code() == 451) {
                callback.onError(ApiError(ErrorStatus.AGE_LIMIT, "این کارتون مناسب رده سنی شما نیست", t.code(), errorBodyString))
            }
            else if (t.code() >= 500) { // Server errors
                callback.onError(ApiError(ErrorStatus.INTERNAL_ERROR, "خطایی در برقراری ارتباط رخ داده، لطفا دوباره تلاش کنید", t.code(), errorBodyString))
            } else {
                // For example, a 409 with {"message":"x"} gives OTHER with "x"; a body that is
                // null, is not JSON or lacks message gives "response not successful".
                try {
                    val root = JSONObject(errorBodyString)
                    callback.onError(ApiError(ErrorStatus.OTHER, root.getString("message"), t.code(), errorBodyString))
                } catch (ex: Exception) {
                    callback.onError(ApiError(ErrorStatus.OTHER, "response not successful", t.code(), errorBodyString))
                }
            }
        }
    }

    /**
     * Empty because every result is delivered from onNext or onError.
     */
    override fun onComplete() {

    }

    /**
     * No HTTP response exists here, so statusCode is -1 and no error body is attached.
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
     * Flattens newlines and triple spaces, logs the body at WARN and returns its message field; a
     * null body, invalid JSON or a missing field all return the fixed fallback text.
     */
    private fun getErrorMessage(errorBodyString: String?): String {
        return try {
            val error = errorBodyString?.replace("\n", " ")?.replace("   ", " ")
            Logger.printLog("DisposeObservable: errorBody = [${error}]", Log.WARN)
            val jsonObject: JsonObject = Gson().fromJson(error, JsonObject::class.java)
            jsonObject["message"].asString
        } catch (e: Throwable) {
            "خطایی در برقراری ارتباط رخ داده، لطفا دوباره تلاش کنید"
        }
    }
}

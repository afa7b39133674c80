/*
 * Contract for fetching the app Config for an operator name; the token may be null, and the
 * returned Disposable cancels the request.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.Config
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable

interface ConfigRepository {
    fun getAppConfig(operatorName: String, token: String?, callback: ApiResult<Config>): Disposable
}

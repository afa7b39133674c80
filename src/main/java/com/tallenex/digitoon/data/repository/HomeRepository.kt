/*
 * Contract behind the home screen: loading the Home layout from a caller-supplied url, the root
 * categories, a store message for an operator, and the UgcFunItems list for a link, plus setting
 * and removing likes.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.StoreMessage
import com.tallenex.digitoon.data.model.UgcFunItems
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable

interface HomeRepository {
    /**
     * The token is nullable here and in getStoreMessage, but the other calls require one.
     */
    fun getHome(callback: ApiResult<Home>, url: String, token: String?): Disposable
    fun getHomeRootCategories(token: String,callback: ApiResult<List<Category>>): Disposable
    fun getStoreMessage(callback: ApiResult<StoreMessage>, operatorName:String, token: String?): Disposable

    fun getUgcFunList(token: String, link:String, callback: ApiResult<UgcFunItems>): Disposable

    /**
     * setLike and deleteLike both address an item by link and send no body, so the Unit callback
     * only signals success or failure.
     */
    fun setLike(token: String, link: String, callback: ApiResult<Unit>): Disposable
    fun deleteLike(token: String, link: String, callback: ApiResult<Unit>): Disposable
}

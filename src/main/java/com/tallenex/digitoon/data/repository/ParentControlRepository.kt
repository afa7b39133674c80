/*
 * Contract for delivering a user's locked videos as LiveData through an ApiResult callback, and
 * for unlocking one by product id.
 */
package com.tallenex.digitoon.data.repository

import androidx.lifecycle.LiveData
import com.tallenex.digitoon.data.local.database.lock.LockEntity
import com.tallenex.digitoon.data.remote.ApiResult

interface ParentControlRepository {
    fun getLockedVideoList(callback: ApiResult<LiveData<List<LockEntity>>>, user: String)
    fun unlockVideo(productId: Int?, user: String)
}

/*
 * Keeps video locks in a local database through LockDao. It lists a user's locked products and
 * removes the lock on a single product, both synchronously on the calling thread. One instance is
 * kept in the companion object.
 */
package com.tallenex.digitoon.data.impl.parentcontrol

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.local.database.lock.LockDao
import com.tallenex.digitoon.data.local.database.lock.LockEntity
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.ParentControlRepository

class ParentControlLocalRepository private constructor(private val lockDao: LockDao) :
    ParentControlRepository {

    /**
     * The callback succeeds straight away with the DAO's list for this user, read once, in a
     * LiveData.
     */
    override fun getLockedVideoList(callback: ApiResult<LiveData<List<LockEntity>>>, user: String) {
        callback.onSuccess(MutableLiveData(lockDao.getLockedProductList(user)))
    }

    override fun unlockVideo(productId: Int?, user: String) {
        // A null productId throws before the DAO is called, so nothing is removed.
        if (productId == null) throw NullPointerException()
        lockDao.removeSingleProductFromLockDB(productId, user)
    }

    companion object {
        private var INSTANCE: ParentControlLocalRepository? = null

        /**
         * The lockDao from the first call is kept; later calls return that instance and ignore
         * their argument.
         */
        fun getInstance(lockDao: LockDao): ParentControlLocalRepository {
            if (INSTANCE == null) {
                INSTANCE = ParentControlLocalRepository(lockDao)
            }
            return INSTANCE ?: throw NullPointerException()
        }
    }

}

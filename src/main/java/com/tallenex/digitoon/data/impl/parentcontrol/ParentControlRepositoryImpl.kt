/*
 * Forwards parent-control calls unchanged to a ParentControlLocalRepository. Locked-video lists
 * and unlocks therefore come from the local lock database, with the same threading and null
 * handling as that class.
 */
package com.tallenex.digitoon.data.impl.parentcontrol

import androidx.lifecycle.LiveData
import com.tallenex.digitoon.data.local.database.lock.LockEntity
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.ParentControlRepository

class ParentControlRepositoryImpl private constructor(private val localRepository: ParentControlLocalRepository) :
    ParentControlRepository {
    override fun getLockedVideoList(callback: ApiResult<LiveData<List<LockEntity>>>, user: String) {
        localRepository.getLockedVideoList(callback, user)
    }

    override fun unlockVideo(productId: Int?, user: String) {
        localRepository.unlockVideo(productId, user)
    }

    companion object {
        private var INSTANCE: ParentControlRepositoryImpl? = null

        /**
         * Only the first caller's localRepository is used; later calls get the cached instance
         * whatever they pass.
         */
        fun getInstance(localRepository: ParentControlLocalRepository): ParentControlRepositoryImpl {
            if (INSTANCE == null) {
                INSTANCE = ParentControlRepositoryImpl(localRepository)
            }
            return INSTANCE ?: throw NullPointerException()
        }
    }
}

/*
 * Implements DownloadRepository but declares no members of its own; getInstance creates the object
 * on the first call and returns the same object after that.
 */
package com.tallenex.digitoon.data.impl.parentcontrol

import com.tallenex.digitoon.data.repository.DownloadRepository

class ParentControlRemoteRepository : DownloadRepository {

    companion object {
        private var INSTANCE: ParentControlRemoteRepository? = null

        fun getInstance(): ParentControlRemoteRepository {
            if (INSTANCE == null) {
                INSTANCE = ParentControlRemoteRepository()
            }
            return INSTANCE ?: throw NullPointerException()
        }
    }

}

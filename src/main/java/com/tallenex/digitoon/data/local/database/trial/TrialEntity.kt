/*
 * Room row for the trial table holding one user's trial and free-package timing; the database
 * assigns id when it is null.
 */
package com.tallenex.digitoon.data.local.database.trial

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "trial")
class TrialEntity(
    var user: String?,
    var remainingTime: Long?,
    var trialState: Int?,
    var usedFreePackage: Boolean = false,
    var trialEndTime: Long? = 0,
    var freePackageEndTime: Long?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}

/*
 * Room access to per-user trial state in the trial table: read one user's row or all rows, upsert
 * or update a whole entity, or patch remaining time, trial state and free-package fields on rows
 * matching a user.
 */
package com.tallenex.digitoon.data.local.database.trial

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TrialDao {

    @Query("SELECT * FROM trial where user = :user")
    fun getUserTrialInfo(user: String): TrialEntity

    @Query("SELECT * FROM trial")
    fun getAllTrialEntities(): List<TrialEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUserTrialInfo(trialEntity: TrialEntity)

    @Update
    fun updateUserTrialInfo(trialEntity: TrialEntity)

    @Query("UPDATE trial SET remainingTime =:remainingTime  where user = :user")
    fun updateUserTrialInfo(user: String, remainingTime: Int)

    @Query("UPDATE trial SET remainingTime =:remainingTime,trialState = :trialState  where user = :user")
    fun updateUserTrialInfo(user: String, remainingTime: Int, trialState: Int)

    @Query("UPDATE trial SET freePackageEndTime =:freePackageEndTime ,usedFreePackage = :usedFreePackage  where user = :user")
    fun updateFreePackageInfo(user: String, usedFreePackage: Boolean, freePackageEndTime: Long)
}

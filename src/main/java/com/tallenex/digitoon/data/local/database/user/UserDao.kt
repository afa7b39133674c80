/*
 * Room data-access interface for the tb_user table. Insert, update and delete each take a whole
 * UserEntity. The single-column reads use LIMIT 1 without ORDER BY, so they return whichever row
 * the query yields first, and the table is treated as holding one user.
 */
package com.tallenex.digitoon.data.local.database.user

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDao {

    @Insert
    fun addUser(userEntity: UserEntity)

    @Update
    fun updateUser(userEntity: UserEntity)

    @Delete
    fun deleteUser(userEntity: UserEntity)

    @Query("SELECT * FROM tb_user LIMIT 1")
    fun getUserEntity(): UserEntity

    /**
     * Returns a raw Cursor over the same row that getUserEntity reads; the caller owns the cursor
     * and has to close it.
     */
    @Query("SELECT * FROM tb_user LIMIT 1")
    fun getUserCursor(): Cursor

    /**
     * There is no WHERE clause, so every row of tb_user gets this token and mobile, and an empty
     * table stays unchanged.
     */
    @Query("UPDATE tb_user SET token = :token , mobile = :mobile")
    fun updateUserFromPref(token: String, mobile: String)

    @Query("SELECT token FROM tb_user LIMIT 1")
    fun getToken(): String

    @Query("SELECT device_id FROM tb_user LIMIT 1")
    fun getDeviceId(): String

    @Query("SELECT refresh_token FROM tb_user LIMIT 1")
    fun getRefreshToken(): String

    @Query("SELECT dg_id FROM tb_user LIMIT 1")
    fun getDGId(): String

    @Query("SELECT campaign FROM tb_user LIMIT 1")
    fun getCampaign(): String

}

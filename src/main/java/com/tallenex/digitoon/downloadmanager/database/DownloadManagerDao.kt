package com.tallenex.digitoon.downloadmanager.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Download records. Status codes are those of DownloadModel: 4 is completed; 1, 2, 3 and 5 are
 * still running or waiting.
 */
@Dao
interface DownloadManagerDao {

    /**
     * If a row with the same primary key already exists it is replaced. The returned value is the
     * row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownloadModel(model: AndroidDownloadModel): Long

    @Update
    fun updateDownloadModel(model: AndroidDownloadModel)

    @Update
    fun updateDownloadModelList(models: List<AndroidDownloadModel>)

    /**
     * LIMIT 1 means that when several rows share fileId and user, any one of them may come back.
     */
    @Query("SELECT * FROM download WHERE fileId = :fileId AND user = :user LIMIT 1")
    fun getDownloadModelByFileId(fileId: Int, user: String): AndroidDownloadModel?

    @Query("SELECT * FROM download WHERE downloadManagerId = :downloadId LIMIT 1")
    fun getDownloadModelByDownloadId(downloadId: Int): AndroidDownloadModel?

    @Query("SELECT * FROM download WHERE status = :status")
    fun getDownloadModelListByStatus(status: Int): List<AndroidDownloadModel>

    /**
     * Matches across all users, unlike the per-user queries below.
     */
    @Query("SELECT * FROM download WHERE status IN (1, 2, 3, 5)")
    fun getRunningDownloadModels(): List<AndroidDownloadModel>

    /**
     * A null user makes the comparison "user = NULL", which matches no row, so the list comes back
     * empty.
     */
    @Query("SELECT * FROM download WHERE status = 4 AND user = :user")
    fun getAllCompletedDownloadList(user: String?): List<AndroidDownloadModel>

    /**
     * The user's running, waiting and completed downloads, newest first. Failed (0) and stopped
     * (6) ones are left out.
     */
    @Query("SELECT * FROM download WHERE user = :user AND status IN (1, 2, 3, 4, 5) ORDER BY id DESC")
    fun getAllDownloadingAndCompletedTask(user: String): LiveData<List<AndroidDownloadModel>>

    @Query("SELECT * FROM download")
    fun getAllDownloadModels(): List<AndroidDownloadModel>

    /**
     * Completed downloads whose file is not encrypted (no hash key).
     */
    @Query("SELECT * FROM download WHERE status = 4 AND (hashKey IS NULL OR hashKey = '')")
    fun getEmptyHashKeyDownloadModels(): List<AndroidDownloadModel>

    /**
     * A null fileId or user matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM download WHERE fileId = :fileId AND user = :user")
    fun deleteDownloadModelByFileId(fileId: Int?, user: String?)
}

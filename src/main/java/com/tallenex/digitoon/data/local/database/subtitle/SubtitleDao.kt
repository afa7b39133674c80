/*
 * Room access to stored subtitles, mostly scoped by user and file id: read, bulk save or replace,
 * and delete per user or per file.
 */
package com.tallenex.digitoon.data.local.database.subtitle

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SubtitleDao {

    @Query("SELECT * FROM subtitles WHERE user = :user AND fileId =:fileId")
    fun getAllSubtitlesByFileId(fileId: Int, user: String): List<SubtitleEntity>

    @Query("SELECT * FROM subtitles")
    fun getAllSubtitles(): List<SubtitleEntity>

    @Query("DELETE FROM subtitles WHERE user = :user")
    fun deleteAllSubtitles(user: String)

    /**
     * REPLACE only matches on the id key, so entities with a null id are inserted as new rows
     * rather than merged by file.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveListOfSubtitles(subtitleList: List<SubtitleEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateSubtitle(subtitleList: SubtitleEntity)

    @Query("DELETE FROM subtitles WHERE fileId =:fileId AND user = :user")
    fun deleteSubtitles(fileId: Int,user: String)
}

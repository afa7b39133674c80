/*
 * Subtitle row kept in the subtitles table: title, type and source carry Gson names for JSON
 * mapping, while fileId and user are the columns the DAO filters on.
 */
package com.tallenex.digitoon.data.local.database.subtitle

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "subtitles")
data class SubtitleEntity(
    @SerializedName("title")
    @Expose
    var title: String?,
    @SerializedName("type")
    @Expose
    var type: String?,
    @SerializedName("source")
    @Expose
    var source: String?,
    var fileId: Int?,
    var user: String?
) : Parcelable {

    // Not part of the parcel; assigned by the database
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}

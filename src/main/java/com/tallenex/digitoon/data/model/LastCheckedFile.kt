/*
 * Parcelable Gson model holding a file's id, name, date and watched length. convertTime turns the
 * watched length in seconds into an hours:minutes:seconds string.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.util.helper.convertToEnglishNumbers
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LastCheckedFile(
    @SerializedName("id")
    @Expose
    var id: Int?,

    @SerializedName("name")
    @Expose
    var name: String?,

    @SerializedName("date")
    @Expose
    var date: String?,

    @SerializedName("watched_length")
    @Expose
    var watchedLength: Int?
) : Parcelable {
    // Formats the watched length (in seconds) as hours:minutes:seconds
    fun convertTime(): String {
        // Throws a NullPointerException when watchedLength is null, so callers must check it
        // first.
        val seconds: Int = watchedLength!!
        val hours = seconds / 3600
        val minutes = (seconds - hours * 3600) / 60
        // Parts are not zero-padded: 3725 seconds gives 1, 2 and 5, so "1:2:5".
        val remainingSeconds = seconds - hours * 3600 - minutes * 60

        val time = "$hours:$minutes:$remainingSeconds"
        return "$time".convertToEnglishNumbers()
    }
}

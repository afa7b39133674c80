/*
 * Wraps a timestamp string from JSON and turns it into epoch milliseconds.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Locale

class ServerTime(
    @Expose
    @SerializedName("server_time")
    var time: String? = null
) {

    /**
     * Parses time as yyyy-MM-dd'T'HH:mm:ss in the device's default time zone; a null or unparsable
     * string throws.
     */
    val serverTime: Long
        get() = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss", Locale.getDefault())
            .parse(time)!!.time


}

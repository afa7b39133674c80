/*
 * Holds Gson-mapped display fields and net-rate data, and is Parcelable for passing between
 * components; formattedNetRateMessage uses netRateMessage when present, otherwise it fills a fixed
 * template from netRate.
 */
package com.tallenex.digitoon.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Isp(
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("sub_net_rate")
    var subNetRate: String? = null,
    @SerializedName("nosub_net_rate")
    var noSubNetRate: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("net_rate")
    var netRate: String = "",
    @SerializedName("net_rate_id")
    var netRateId: Int? = null,
    @SerializedName("net_rate_msg")
    var netRateMessage: String? = null
) : Parcelable {
    /**
     * Every '#' in the template is replaced by netRate, so a netRate of "50%" puts "50%" in its
     * place, and an empty netRate leaves a gap.
     */
    val formattedNetRateMessage: String
        get() = if (netRateMessage.isNullOrEmpty()) {
            "ترافیک مصرفی شما # محاسبه می شود".replace("#", netRate)
        } else {
            netRateMessage!!
        }
}

package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

//app version and download needed data
data class Config(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("about")
    var about: String? = null,

    @SerializedName("ads_rate")
    var adsRate: Int? = null,

    @SerializedName("download_url")
    var downloadUrl: String? = null,

    @SerializedName("is_force")
    var isForce: Boolean? = null,

    @SerializedName("json_content")
    var jsonContent: JsonContent? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("operator")
    var operator: String? = null,

    @SerializedName("store")
    var store: Int? = null,

    @SerializedName("version")
    var version: String? = null,

    @SerializedName("payment_flow")
    var paymentFlow: Int? = null,

    @SerializedName("buttons")
    var bottomBarButtons: List<BottomBarButton>? = null,
)

package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of api/v3/homeitem-response/: which product of which home row was tapped, and on what
 * device and app version.
 */
data class HomeItemProductClickedRequestBody(
    @SerializedName("package_id")
    var packageId: Int? = null,
    @SerializedName("row_id")
    var rowId: Int? = null,
    @SerializedName("ab_test_position")
    var abTestPosition: Int? = null,
    @SerializedName("ab_test_type")
    var abTestType: Int? = null,
    @SerializedName("row_type")
    var rowType: String? = null,
    @SerializedName("row_title")
    var rowTitle: String? = null,
    @SerializedName("device_os_version")
    var deviceOsVersion: String? = null,
    @SerializedName("device_os_name")
    var deviceOsName: String? = null,
    @SerializedName("package_version_code")
    var packageVersionCode: Int? = null,
    @SerializedName("package_version_name")
    var packageVersionName: String? = null,
    @SerializedName("product_approved_age_id")
    var productApprovedAgeId: Int? = null,
    @SerializedName("product_id")
    var productId: Int? = null,
    @SerializedName("product_name")
    var productName: String? = null,
    @SerializedName("product_position")
    var productPosition: Int? = null,
    @SerializedName("product_type_id")
    var productTypeId: Int? = null
)

/*
 * Holds one Gson-parsed page of store items with its paging links and total row count.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * offset is filled from the JSON key position; numbers absent from the JSON stay 0.
 */
data class StoreLoadMore (

    @Expose
    @SerializedName("position")
    var offset: Int = 0,

    @Expose
    @SerializedName("data")
    var homeitemList: List<Homeitem>? = null,

    @Expose
    @SerializedName("next")
    var next: String? = null,

    @Expose
    @SerializedName("back")
    var back: String? = null,

    @Expose
    @SerializedName("total_rows")
    var totalRows: Int = 0

    )

/*
 * Lists two row kinds, which Gson maps from JSON strings.
 */
package com.tallenex.digitoon.model;

import com.google.gson.annotations.SerializedName;

public enum RowType {

    @SerializedName("normal")
    NORMAL,

    @SerializedName("feature")
    FEATURE;
}

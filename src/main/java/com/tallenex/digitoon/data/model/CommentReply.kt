/*
 * Holds one reply to a comment as Gson reads it from the JSON keys named in each SerializedName;
 * every field is nullable and defaults to null, so a missing key stays null.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because user is typed Any?, Gson fills it with whatever shape the JSON carries rather than a
 * fixed model class.
 */
data class CommentReply(
    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("is_developer")
    var isDeveloper: Boolean? = null,

    @Expose
    @SerializedName("comment_text")
    var commentText: String? = null,

    @Expose
    @SerializedName("date_added")
    var dateAdded: String? = null,

    @Expose
    @SerializedName("date_modify")
    var dateModify: String? = null,

    @Expose
    @SerializedName("is_approved")
    var isApproved: Boolean? = null,

    @Expose
    @SerializedName("comment")
    var comment: Int? = null,

    @Expose
    @SerializedName("user")
    var user: Any? = null,
)

/*
 * Carries a user comment parsed by Gson, with its replies, product link and read and approval
 * flags. It can also turn its date_added text into an Iranian calendar date for display.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.tallenex.digitoon.util.CalendarTool

data class Comment(

    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("score")
    var score: Int? = null,
    @Expose
    @SerializedName("comment_text")
    var commentText: String? = null,
    @Expose
    @SerializedName("likes")
    var likes: Int? = null,
    @Expose
    @SerializedName("dislikes")
    var dislikes: Int? = null,
    @Expose
    @SerializedName("user")
    var user: String? = null,
    @Expose
    @SerializedName("date_added")
    var dateAdded: String? = null,
    @Expose
    @SerializedName("comment_reply")
    var commentReply: List<CommentReply>? = null,
    @Expose
    @SerializedName("user_avatar")
    var userAvatar: String? = null,
    @Expose
    @SerializedName("product")
    var product: Int? = null,
    @Expose
    @SerializedName("is_read")
    var isRead: Boolean? = null,
    @Expose
    @SerializedName("is_approved")
    var isApproved: Boolean? = null,
    @Expose
    @SerializedName("product_name")
    var productName: String? = null,
    @Expose
    @SerializedName("date_modify")
    var dateModify: String? = null

) {
    /**
     * Keeps only the first ten characters of dateAdded and passes them to CalendarTool, whose
     * iranianDate becomes the result. A null dateAdded returns an empty string, and a value
     * shorter than ten characters makes substring throw.
     */
    fun convertToPersianDate(): String {
        if (dateAdded == null) return ""
        return CalendarTool(dateAdded!!.substring(0, 10)).iranianDate
    }
}

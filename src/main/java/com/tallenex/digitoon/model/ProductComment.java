/*
 * Represents one user comment as Gson parses it, with replies nested as further comments to form a
 * tree. It carries a few display helpers for the date, avatar address and reply check.
 */
package com.tallenex.digitoon.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tallenex.digitoon.util.ShamsiCalendar;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * ProductComment$$Parcelable reads and writes these fields by their exact names and calls the
 * implicit no-argument constructor, so renaming a field or adding a constructor with arguments
 * breaks parcelling.
 */
@Parcel
public class ProductComment {

    @SerializedName("id")
    private int id;
    @SerializedName("score")
    private int score;
    @SerializedName("comment_text")
    private String text;
    @SerializedName("likes")
    private int likes;
    @SerializedName("user")
    private String userNickname;
    @SerializedName("date_added")
    private Date addedDate;
    @SerializedName("user_avatar")
    private String avatar;
    @SerializedName("comment_reply")
    private List<ProductComment> replies;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public Date getAddedDate() {
        return addedDate;
    }

    /**
     * Converts addedDate with ShamsiCalendar and joins year, month and day with "/". The values
     * are concatenated as they are, with no padding added here.
     */
    public String getFormattedDate() {
        ShamsiCalendar shamsiCalendar = new ShamsiCalendar(getAddedDate());
        String date = "" + shamsiCalendar.year + "/";
        date += shamsiCalendar.month + "/";
        date += shamsiCalendar.date;
        return date;
    }

    public void setAddedDate(Date addedDate) {
        this.addedDate = addedDate;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Null or empty avatar gives "", so callers can test for emptiness. Otherwise the stored path
     * is appended to a fixed base address.
     */
    public String getAvatarUrl() {
        if (TextUtils.isEmpty(avatar)) return "";
        else return "http://api.media-store.example/" + avatar;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<ProductComment> getReplies() {
        return replies;
    }

    /**
     * A null list and an empty list both count as having no replies.
     */
    public boolean hasReplies() {
        if (replies == null || replies.isEmpty()) return false;
        else return true;
    }

    public void setReplies(List<ProductComment> replies) {
        this.replies = replies;
    }

    @Override
    public String toString() {
        return "ProductComment{" +
                "id=" + id +
                ", score=" + score +
                ", text='" + text + '\'' +
                ", likes=" + likes +
                ", userNickname='" + userNickname + '\'' +
                ", addedDate=" + addedDate +
                ", avatar='" + avatar + '\'' +
                ", replies=" + replies +
                '}';
    }
}

/*
 * Holds a creative's id, link and list of media file strings, with plain accessors and a text
 * form.
 */
package com.dallero.sdk.data.model;

import java.util.Vector;

public class CreativeItem {

    private int creativeId;
    private String creativeLink;
    private Vector<String> mediaFiles;

    public CreativeItem() {
    }

    public CreativeItem(int creativeId, String creativeLink, Vector<String> mediaFiles) {
        this.creativeId = creativeId;
        this.creativeLink = creativeLink;
        this.mediaFiles = mediaFiles;
    }

    public int getCreativeId() {
        return creativeId;
    }

    public void setCreativeId(int creativeId) {
        this.creativeId = creativeId;
    }

    public String getCreativeLink() {
        return creativeLink;
    }

    public void setCreativeLink(String creativeLink) {
        this.creativeLink = creativeLink;
    }

    /**
     * Returns the stored Vector itself, so changes made by the caller show up in this item. The
     * constructor and setter keep the passed list by reference in the same way.
     */
    public Vector<String> getMediaFiles() {
        return mediaFiles;
    }

    public void setMediaFiles(Vector<String> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    @Override
    public String toString() {
        return "CreativeItem{" +
                "creativeId=" + creativeId +
                ", creativeLink='" + creativeLink + '\'' +
                ", mediaFiles=" + mediaFiles +
                '}';
    }
}

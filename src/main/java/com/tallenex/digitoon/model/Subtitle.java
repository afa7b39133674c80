/*
 * Holds one subtitle track. Title, type and source map to JSON through Gson annotations, while
 * productFileId is not exposed to Gson and links the track to a product file. getSource(Context)
 * returns the path of a downloaded copy when one exists on disk, and otherwise returns the source
 * appended to a fixed remote base address.
 */
package com.tallenex.digitoon.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

import org.parceler.Parcel;

@Parcel()
public class Subtitle {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("source")
    @Expose
    private String source;

    private Long productFileId;

    public Subtitle() {
    }

    public Subtitle(String title, String type, String source, Long productFileId) {
        this.title = title;
        this.type = type;
        this.source = source;
        this.productFileId = productFileId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Checks for a local file first, so a downloaded copy takes priority over the remote address.
     */
    public String getSource(Context c) {
        if(isLocalExist(c))
            return getLocalPath(c);
        else
            return "http://api.streaming.example/" +source;
    }

    public Long getProductFileId() {
        return productFileId;
    }

    public void setProductFileId(Long productFileId) {
        this.productFileId = productFileId;
    }

    public String getLocalPath(Context c){
        // Keeps only the text after the last slash, so "subs/ep1.srt" gives "ep1.srt". With no
        // slash, lastIndexOf returns -1, the substring starts at 0, and the whole source is kept.
        String fileName = source.substring(source.lastIndexOf("/") + 1);
        // The file is expected under the app's external files directory, in the .dl/file
        // subfolder.
        return c.getExternalFilesDir(null) + File.separator + ".dl" + File.separator + "file" + File.separator + fileName;
    }
    public Boolean isLocalExist(Context c){
        return new File(getLocalPath(c)).exists();
    }

    @Override
    public String toString() {
        return "Subtitle{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", source='" + source + '\'' +
                ", productFileId=" + productFileId +
                '}';
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

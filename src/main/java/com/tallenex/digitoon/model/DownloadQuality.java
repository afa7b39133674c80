/*
 * Parceler-serializable description of one downloadable file variant, parsed by Gson into a
 * relative server path, a quality label and a size in bytes. Helpers derive a full URL, a
 * whole-megabyte size string and a local relative file path from these fields.
 */
package com.tallenex.digitoon.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tallenex.digitoon.R;

import java.io.File;

import org.parceler.Parcel;

@Parcel
public class DownloadQuality {

    @SerializedName("path")
    private String path;

    @SerializedName("quality")
    private String quality;

    @SerializedName("size")
    private long size;

    public String getPath() {
        return path;
    }

    public String getPathUrl() {
        if (TextUtils.isEmpty(path))
            return "";
        return "http://api.media-host.example/" + path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public long getSize() {
        return size;
    }

    public String getSizeMb(Context context) {
        // Integer division truncates, so 5,500,000 bytes gives 5 and anything under 1,048,576
        // bytes gives 0.
        long sizeMb = size / (1024 * 1024);
        return sizeMb + context.getString(R.string.title_size_suffix);
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * @return relative path of file with format: /.dl/file/filename
     */
    public String getFilePath() {
        // Keeps the text after the last slash, so videos/ep1.mp4 gives /.dl/file/ep1.mp4. A path
        // with no slash is used whole, and a null path throws NullPointerException.
        String filename = path.substring(path.lastIndexOf("/") + 1);
        return File.separator + ".dl" + File.separator + "file" + File.separator + filename;
    }

    @Override
    public String toString() {
        return "DownloadQuality{" +
                "path='" + path + '\'' +
                ", quality='" + quality + '\'' +
                ", size=" + size +
                '}';
    }
}

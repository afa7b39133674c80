package com.tallenex.digitoon.downloadmanager.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.tallenex.digitoon.downloadmanager.DownloadModel;

/**
 * The stored record of one download in the download table: which file of which product, the
 * system DownloadManager id that fetches it, its progress and status, and whom it belongs to (the
 * user's mobile, email or id). Status codes are those of DownloadModel.
 */
@Entity(tableName = "download")
public class AndroidDownloadModel implements DownloadModel, Parcelable {

    /**
     * The id is null until insert. Room then assigns it, and downloadFile copies the returned row
     * id back.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;

    /**
     * The id that android.app.DownloadManager gave the request.
     */
    @ColumnInfo(name = "downloadManagerId")
    public Integer downloadId;

    public String url;

    /**
     * Starts as the target file URI. When the download completes, it becomes the local URI
     * DownloadManager reports.
     */
    public String path;

    public Integer status;

    /**
     * soFarBytes and totalBytes may be null; getTotalDownloaded treats that as 0%.
     */
    public Integer soFarBytes;

    public Integer totalBytes;

    public String downloadError;

    public Integer productId;

    public String productName;

    public Integer productType;

    public Integer fileId;

    public String fileName;

    public String avatar;

    public String time;

    public Long watchedLength;

    public String user;

    public String hashKey;

    public Long totalLength;

    public String permanentPath;

    public AndroidDownloadModel() {
    }

    @Ignore
    protected AndroidDownloadModel(Parcel in) {
        // readValue keeps null for the boxed fields, which readInt could not do.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        downloadId = (Integer) in.readValue(Integer.class.getClassLoader());
        url = in.readString();
        path = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        soFarBytes = (Integer) in.readValue(Integer.class.getClassLoader());
        totalBytes = (Integer) in.readValue(Integer.class.getClassLoader());
        downloadError = in.readString();
        productId = (Integer) in.readValue(Integer.class.getClassLoader());
        productName = in.readString();
        productType = (Integer) in.readValue(Integer.class.getClassLoader());
        fileId = (Integer) in.readValue(Integer.class.getClassLoader());
        fileName = in.readString();
        avatar = in.readString();
        time = in.readString();
        watchedLength = (Long) in.readValue(Long.class.getClassLoader());
        user = in.readString();
        hashKey = in.readString();
        totalLength = (Long) in.readValue(Long.class.getClassLoader());
        permanentPath = in.readString();
    }

    @Override
    public Integer getDownloadId() {
        return downloadId;
    }

    @Override
    public Integer getFileId() {
        return fileId;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public Integer getProductId() {
        return productId;
    }

    @Override
    public String getProductName() {
        return productName;
    }

    @Override
    public Integer getProductType() {
        return productType;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public Integer getStatus() {
        return status;
    }

    @Override
    public String getDownloadError() {
        return downloadError;
    }

    @Override
    public Integer getSoFarBytes() {
        return soFarBytes;
    }

    @Override
    public Integer getTotalBytes() {
        return totalBytes;
    }

    /**
     * Percent of the bytes received so far; 0 while the size is not known yet.
     */
    @Override
    public Integer getTotalDownloaded() {
        // totalBytes is -1 before the size is known, and the check for values at or below 0 also
        // avoids dividing by zero.
        if (soFarBytes == null || totalBytes == null || totalBytes <= 0) return 0;
        // Multiplying by 100L widens to long so the product does not overflow an Int. For example,
        // 30,000,000 of 120,000,000 bytes gives 3,000,000,000 / 120,000,000 = 25.
        return (int) (soFarBytes * 100L / totalBytes);
    }

    @Override
    public Long getTotalLength() {
        return totalLength;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getUser() {
        return user;
    }

    @Override
    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public String getHashKey() {
        return hashKey;
    }

    @Override
    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    @Override
    public void setWatchedLength(Long watchedLength) {
        this.watchedLength = watchedLength;
    }

    /**
     * A new field must be written at the same position here as it is read in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeValue(id);
        dest.writeValue(downloadId);
        dest.writeString(url);
        dest.writeString(path);
        dest.writeValue(status);
        dest.writeValue(soFarBytes);
        dest.writeValue(totalBytes);
        dest.writeString(downloadError);
        dest.writeValue(productId);
        dest.writeString(productName);
        dest.writeValue(productType);
        dest.writeValue(fileId);
        dest.writeString(fileName);
        dest.writeString(avatar);
        dest.writeString(time);
        dest.writeValue(watchedLength);
        dest.writeString(user);
        dest.writeString(hashKey);
        dest.writeValue(totalLength);
        dest.writeString(permanentPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a public static field with this name.
     */
    public static final Creator<AndroidDownloadModel> CREATOR = new Creator<AndroidDownloadModel>() {
        @Override
        public AndroidDownloadModel createFromParcel(Parcel in) {
            return new AndroidDownloadModel(in);
        }

        @Override
        public AndroidDownloadModel[] newArray(int size) {
            return new AndroidDownloadModel[size];
        }
    };
}

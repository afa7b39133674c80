package com.tallenex.digitoon.downloadmanager;

/**
 * One downloadable file as the download list shows it: the stored record (AndroidDownloadModel)
 * or a product file (data.model.File). Status codes: 0 failed, 1 paused, 2 pending, 3 running,
 * 4 completed, 5 in queue, 6 stopped.
 */
public interface DownloadModel {

    Integer getDownloadId();

    Integer getFileId();

    String getFileName();

    Integer getProductId();

    String getProductName();

    /**
     * 1 for a video, 2 for an audio file.
     */
    Integer getProductType();

    String getAvatar();

    String getUrl();

    /**
     * Where the file is (or will be) stored, as a file:// URI string.
     */
    String getPath();

    /**
     * Holds one of the seven codes above. They are stored as they are, so the numbers must stay
     * fixed.
     */
    Integer getStatus();

    String getDownloadError();

    Integer getSoFarBytes();

    /**
     * May be 0 or -1 while the size is unknown. getTotalDownloaded then gives 0.
     */
    Integer getTotalBytes();

    /**
     * Progress in percent, 0 to 100.
     */
    Integer getTotalDownloaded();

    /**
     * Play length in seconds.
     */
    Long getTotalLength();

    /**
     * The play length for display.
     */
    String getTime();

    /**
     * The owner: the user's mobile, email or id.
     */
    String getUser();

    void setUser(String user);

    /**
     * Key of the encrypted file; empty once the file has been decrypted.
     */
    String getHashKey();

    void setHashKey(String hashKey);

    /**
     * Holds the played position; it is kept with the record.
     */
    void setWatchedLength(Long watchedLength);
}

/*
 * Single callback interface that MainHandler.requestImage hands to DownloadHandler.loadImage,
 * sometimes as null.
 */
package com.dallero.sdk.logic;

public interface ImageDownloadListener {
    void onImageDownloaded();
}

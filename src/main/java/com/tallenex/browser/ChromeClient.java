/*
 * Connects a WebView's file-upload and JavaScript-alert events to the host app. When a page asks
 * for a file, onShowFileChooser works out from the accepted types whether photo and video capture
 * apply, creates empty destination files for them, and hands a chooser intent to the
 * FilePickerCallback. It stores the page's upload callback and the last camera file path in
 * fields, and the getters and setters expose these to whoever handles the picker result. The
 * Context is held weakly and must still be present while a chooser is being built.
 */
package com.tallenex.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChromeClient extends WebChromeClient {
    private static final String TAG = "ChromeClient";
    /**
     * Weak so this client does not keep an Activity alive; destroy() nulls the reference itself,
     * so no chooser may be built after it.
     */
    private WeakReference<Context> contextWeakReference;
    private FilePickerCallback filePickerCallback;
    /**
     * Upload callback from the most recent chooser request; it is kept so the picked URIs can be
     * delivered after the chooser activity returns.
     */
    private ValueCallback<Uri[]> pickedFileData;
    private String mimeType = "image/*";
    private boolean multipleFilesSelectAllowed = false;
    /**
     * Holds a "file:" path string for the most recent capture target, or null when creating that
     * file failed.
     */
    private String capturedCamFileData = null;

    public ChromeClient(Context context, FilePickerCallback filePickerCallback) {
        this.filePickerCallback = filePickerCallback;
        this.contextWeakReference = new WeakReference<>(context);
    }



    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> pickedFileData, FileChooserParams paramsShow) {
        // Permission is checked first, so the storage request runs even below API 21; returning
        // false leaves the chooser unhandled and stores no callback.
        if (arePermissionsGranted() && Build.VERSION.SDK_INT >= 21) {
            this.pickedFileData = pickedFileData;
            boolean hasImage = false;
            boolean hasVideo = false;
            for (String item : paramsShow.getAcceptTypes()) {
                for (String ext : item.split(", ?+")) {
                    // The starting value matches none of the branches below, so any type other
                    // than the three wildcards keeps it and enables both capture kinds.
                    char c = 65535;
                    int hashCode = ext.hashCode();
                    if (hashCode != 41861) {
                        if (hashCode != 452781974) {
                            if (hashCode == 1911932022 && ext.equals("image/*")) {
                                c = 1;
                            }
                        } else if (ext.equals("video/*")) {
                            c = 2;
                        }
                    } else if (ext.equals("*/*")) {
                        c = 0;
                    }
                    if (c == 0) {
                        hasImage = true;
                        hasVideo = true;
                    } else if (c == 1) {
                        hasImage = true;
                    } else if (c != 2) {
                        hasImage = true;
                        hasVideo = true;
                    } else {
                        hasVideo = true;
                    }
                }
            }
            // An empty accept list offers both photo and video capture.
            if (paramsShow.getAcceptTypes().length == 0) {
                hasImage = true;
                hasVideo = true;
            }
            Intent videoIntent = null;
            Intent imageIntent = null;
            List<Intent> captureIntents = new ArrayList<>();
            if (hasImage) {
                imageIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Capture is offered only if some installed activity handles the intent; otherwise
                // no file is created.
                if (imageIntent.resolveActivity(contextWeakReference.get().getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImage();
                        imageIntent.putExtra("PhotoPath", capturedCamFileData);
                    } catch (IOException ioex) {
                        Log.e(TAG, "Image file creation failed", ioex);
                    }
                    // The camera app writes into this pre-created file through the "output" extra.
                    if (photoFile != null) {
                        capturedCamFileData = "file:" + photoFile.getAbsolutePath();
                        imageIntent.putExtra("output", Uri.fromFile(photoFile));
                        captureIntents.add(imageIntent);
                    } else {
                        capturedCamFileData = null;
                    }
                }
            }
            if (hasVideo) {
                videoIntent = new Intent("android.media.action.VIDEO_CAPTURE");
                if (videoIntent.resolveActivity(contextWeakReference.get().getPackageManager()) != null) {
                    File videoFile = null;
                    try {
                        videoFile = createVideo();
                    } catch (IOException ioex) {
                        Log.e(TAG, "Video file creation failed", ioex);
                    }
                    // When both capture kinds are offered, this overwrites the photo path, so
                    // capturedCamFileData ends up naming the video file.
                    if (videoFile != null) {
                        capturedCamFileData = "file:" + videoFile.getAbsolutePath();
                        videoIntent.putExtra("output", Uri.fromFile(videoFile));
                        captureIntents.add(videoIntent);
                    } else {
                        capturedCamFileData = null;
                    }
                }
            }

            // The GET_CONTENT intent goes into the chooser; the capture intents built above are
            // offered alongside it.
            Intent fileIntent = new Intent("android.intent.action.GET_CONTENT");
            fileIntent.addCategory("android.intent.category.OPENABLE");
            // The browse intent uses the configured mimeType, not the page's accept types, which
            // only choose the capture options.
            fileIntent.setType(this.mimeType);
            if (this.multipleFilesSelectAllowed) {
                fileIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            }
            Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
            chooserIntent.putExtra("android.intent.extra.INTENT", fileIntent);
            chooserIntent.putExtra("android.intent.extra.TITLE", "File chooser");
            // An empty array is passed when no capture app resolved or both file creations failed.
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", captureIntents.toArray(new Intent[0]));
            filePickerCallback.startActivityForResult(chooserIntent);
            return true;
        }
        return false;
    }


    /**
     * Whatever requestStoragePermission returns decides whether the chooser is shown.
     */
    public boolean arePermissionsGranted() {
        return filePickerCallback.requestStoragePermission();
    }

    /**
     * The timestamp prefix plus the random part that createTempFile adds makes each name distinct,
     * for example img_20240101_120000_123.jpg.
     */
    private File createImage() throws IOException {
        return File.createTempFile("img_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", this.contextWeakReference.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    private File createVideo() throws IOException {
        // Video targets also go in the app's Pictures directory, with a .3gp suffix.
        return File.createTempFile("file_" + new SimpleDateFormat("yyyy_mm_ss").format(new Date()) + "_", ".3gp", this.contextWeakReference.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // The dialog's button does nothing; the result is confirmed at once below, so the page
        // script continues while the dialog is still on screen.
        new AlertDialog.Builder(view.getContext())
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("باشه", (dialog, which) -> {
                })
                .create()
                .show();

        // Return true to indicate we handled the alert
        result.confirm();
        return true;
    }

    /**
     * Call only after the last file chooser request, since onShowFileChooser dereferences the
     * context.
     */
    public void destroy() {
        this.contextWeakReference = null;
    }

    public String getCapturedCamFileData() {
        return this.capturedCamFileData;
    }

    public ValueCallback<Uri[]> getPickedFileData() {
        return this.pickedFileData;
    }


    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMultipleFilesSelectAllowed(boolean multipleFilesSelectAllowed) {
        this.multipleFilesSelectAllowed = multipleFilesSelectAllowed;
    }

    /**
     * Lets the result handler replace or clear the stored callback once it has been used.
     */
    public void setPickedFileData(ValueCallback<Uri[]> pickedFileData) {
        this.pickedFileData = pickedFileData;
    }
}

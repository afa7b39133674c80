package com.tallenex.browser;

import android.content.Intent;

/**
 * Host of a ChromeClient: launches the file chooser the page asked for and grants storage
 * access.
 */
public interface FilePickerCallback {
    /**
     * Starts the chooser; the result goes back to the page through the client's pickedFileData.
     */
    void startActivityForResult(Intent intent);

    /**
     * Returns true when storage may be read now; otherwise may ask for it and returns false.
     */
    boolean requestStoragePermission();
}

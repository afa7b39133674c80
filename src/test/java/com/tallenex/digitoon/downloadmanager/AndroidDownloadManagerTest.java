package com.tallenex.digitoon.downloadmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;

import com.tallenex.digitoon.data.model.DownloadQuality;
import com.tallenex.digitoon.data.model.File;
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** A download's record in the download table, from the request through the system's progress to its removal. */
@RunWith(RobolectricTestRunner.class)
public class AndroidDownloadManagerTest {

    /**
     * Records are kept per user, so every call below must pass this same key to find the record.
     */
    private static final String USER = "09121234567";

    @Test
    public void aDownloadRecordIsKeptUpToDateAndRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        AndroidDownloadManager manager = new AndroidDownloadManager().initDownloadManager(app);
        File file = new File();
        file.setAvFileId(5);
        file.setAvFileName("episode 1");
        DownloadQuality quality = new DownloadQuality();
        quality.setPath("http://localhost/files/5-720.mp4");

        AndroidDownloadModel started = manager.downloadFile(file, quality, USER);
        DownloadManager system = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The model's downloadId is the id the system DownloadManager gave the request, under
        // which the shadow keeps it.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(system).getRequest(started.getDownloadId()));
        // Robolectric's DownloadManager cursor answers getInt only for the status (a phone's also for the byte counts).
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Runs what the manager queued on the main looper, so the record takes the new status
        // before the asserts read it.
        shadowOf(Looper.getMainLooper()).idle();

        AndroidDownloadModel stored = manager.getDownloadModelByFileId(5, USER);
        // The record read back by file id 5 is the one created by downloadFile, not a second row.
        assertEquals(started.id, stored.id);
        assertEquals(Integer.valueOf(AndroidDownloadManager.STATUS_COMPLETED), stored.getStatus());
        assertEquals(1, manager.getAllCompletedDownloadList(USER).size());

        manager.deleteDownloadModelByFileId(5, USER);
        // Deleting by file id and user leaves no record, so the lookup gives null.
        assertNull(manager.getDownloadModelByFileId(5, USER));
    }
}

package com.tallenex.digitoon.presentation.offline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.local.database.AppDatabase;
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager;
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel;
import com.tallenex.digitoon.presentation.intro.IntroActivity;
import com.tallenex.digitoon.presentation.intro.RetryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;


/** The offline screen, reached from the splash's retry dialog when the server cannot be reached, playing a downloaded tale. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    private static final String MOBILE = "09120000515";

    @Test
    public void aDownloadedTaleIsStoredEncryptedAndPlaysWithoutTheNetwork() throws Exception {
        TestSupport.startApp();
        TestSupport.logIn(MOBILE);
        // A tale downloaded earlier (as DownloadTest does it): a completed record and its plain file.
        byte[] tale = "tale bytes".getBytes();
        // The record's path must point at this file, which the app later encrypts and decrypts in
        // place.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), ".digitoon/5011_1");
        // mkdirs returning false because the folder already exists is harmless.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), tale);
        AndroidDownloadModel download = new AndroidDownloadModel();
        download.fileId = 5011;
        download.downloadId = 77;
        download.productId = 501;
        download.productType = 2;
        download.fileName = "قسمت ۱";
        download.path = Uri.fromFile(file).toString();
        download.user = Injection.INSTANCE.provideUserRepository().getUserMobileOrEmailOrId();
        download.hashKey = "";
        download.status = AndroidDownloadManager.STATUS_COMPLETED;
        AppDatabase.Companion.getInstance().downloadDao().insertDownloadModel(download);

        // The app starts again without the network (nothing answers at the server's address); the splash's retry
        // dialog syncs the local data and offers the downloads. Nothing in the splash shows that dialog now: the
        // test shows it as the splash would.
        System.setProperty("digitoon.server", "http://127.0.0.1:9/");
        try {
            offline(download, file, tale);
        } finally {
            TestSupport.startBackend();
        }
    }

    private static void offline(AndroidDownloadModel download, File file, byte[] tale) {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        RetryDialog retry = RetryDialog.newInstance();
        retry.show(intro.getSupportFragmentManager(), "retry");
        // Encryption is seen only as the bytes differing from the plain ones. An unreadable file
        // reads as empty, which also counts as different.
        TestSupport.waitFor("the download to be stored encrypted", () -> !Arrays.equals(tale, read(file)));
        retry.getBinding().goToDownloadButton.performClick();
        Intent started = shadowOf(intro).getNextStartedActivity();
        while (!OfflineActivity.class.getName().equals(started.getComponent().getClassName())) started = shadowOf(intro).getNextStartedActivity();

        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class, started).setup().get();
        TestSupport.waitFor("the player service", offline::isPlayerConnected);
        RecyclerView downloads = offline.findViewById(R.id.download_recycler_view);
        TestSupport.waitFor("the downloads", () -> downloads.getAdapter().getItemCount() == 1);
        // The avatar inside the row, not the row itself, starts the tale.
        TestSupport.row(downloads, 0).findViewById(R.id.download_avatar_container).performClick();
        TestSupport.waitFor("the tale to play", () -> offline.getMusicPlayerViewModel().getSong() != null);

        assertNotNull(offline.getSupportFragmentManager().findFragmentByTag("DownloadTalePlayer"));
        assertEquals(download.path, offline.getMusicPlayerViewModel().getSong().getSource());
        // The file is back to plain bytes while it plays.
        assertArrayEquals("the playing tale is decrypted", tale, read(file));
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            // A missing or unreadable file reads as empty rather than failing the wait.
            return new byte[0];
        }
    }
}

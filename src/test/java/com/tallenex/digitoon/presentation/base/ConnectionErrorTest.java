package com.tallenex.digitoon.presentation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.local.database.AppDatabase;
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager;
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel;
import com.tallenex.digitoon.presentation.intro.IntroActivity;
import com.tallenex.digitoon.data.model.newplayer.VideoSource;
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity;
import com.tallenex.digitoon.util.encryption.EncryptModel;
import com.tallenex.digitoon.util.encryption.FileEncryptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.backend.Backend;

/** The splash's connection-error panel, shown when the server cannot be reached as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionErrorTest {

    /** Starts the app again (its server not answering) and waits for the splash's error panel. */
    private static IntroActivity errorPanel() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View panel = intro.findViewById(R.id.connection_error);
        // The panel only shows once the failing start-up call returns, so this polls rather than
        // checks at once.
        TestSupport.waitFor("the connection-error panel", () -> panel.getVisibility() == View.VISIBLE);
        return intro;
    }

    @Test
    public void offlineThePanelOffersTheDownloads() throws Exception {
        TestSupport.startApp();
        TestSupport.logIn("09120000641");
        // A video downloaded earlier, stored encrypted with the key kept in its record, as the app stores downloads.
        byte[] video = "video bytes".getBytes();
        // The encrypted file sits under the app's external files directory, where the record's
        // path points.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), ".digitoon/5011_1");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), video);
        AndroidDownloadModel download = new AndroidDownloadModel();
        download.fileId = 5011;
        download.downloadId = 77;
        download.productId = 501;
        download.productType = 1;
        download.fileName = "قسمت ۱";
        download.path = Uri.fromFile(file).toString();
        // The record carries the user key the app reads for the user logged in above.
        download.user = Injection.INSTANCE.provideUserRepository().getUserMobileOrEmailOrId();
        // Encryption rewrites the file in place and returns the key kept in hashKey; the assert
        // below proves the bytes on disk changed.
        download.hashKey = new FileEncryptUtil().encryptDownloadedFile(new EncryptModel(false, download.path, "", false));
        download.status = AndroidDownloadManager.STATUS_COMPLETED;
        AppDatabase.Companion.getInstance().downloadDao().insertDownloadModel(download);
        assertFalse(Arrays.equals(video, Files.readAllBytes(file.toPath())));
        // The phone loses its network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        // Points the app at an address where no server is expected to answer, so the start-up call
        // fails.
        System.setProperty("digitoon.server", "http://127.0.0.1:9/");
        try {
            IntroActivity intro = errorPanel();
            assertEquals(intro.getString(R.string.sorry_you_dont_have_internet), ((TextView) intro.findViewById(R.id.tv_message_top)).getText().toString());
            // Offline, the panel hides the support button; under maintenance it is offered.
            assertEquals(View.GONE, intro.findViewById(R.id.support_button).getVisibility());
            RecyclerView videos = intro.findViewById(R.id.recycler_view_videos);
            // Exactly the one completed record inserted above is listed.
            assertEquals(1, videos.getAdapter().getItemCount());
            View row = TestSupport.row(videos, 0);
            // A phone binds the row as it attaches it to the list's window.
            DataBindingUtil.getBinding(row).executePendingBindings();
            assertEquals(download.fileName, ((TextView) row.findViewById(R.id.txt)).getText().toString());

            // A tap plays the downloaded file, decrypted for the player as from the downloads page.
            row.performClick();
            Intent player = shadowOf(intro).getNextStartedActivity();
            while (!NewPlayerActivity.class.getName().equals(player.getComponent().getClassName())) player = shadowOf(intro).getNextStartedActivity();
            VideoSource source = player.getParcelableExtra("VIDEO_SOURCE");
            assertEquals(download.path, source.getVideo().get(0).getVideoUrl());
            // Starting the player is what decrypts the file, so the wait below compares the disk
            // bytes with the original ones.
            Robolectric.buildActivity(NewPlayerActivity.class, player).setup();
            TestSupport.waitFor("the download to be decrypted", () -> {
                try {
                    // A read that throws counts as not yet decrypted, and the wait polls again.
                    return Arrays.equals(video, Files.readAllBytes(file.toPath()));
                } catch (IOException e) {
                    return false;
                }
            });
        } finally {
            // Restores the backend for the later tests, even when an assert above fails.
            TestSupport.startBackend();
        }
    }

    @Test
    public void underMaintenanceThePanelOffersTheFreeVideosAndSupport() {
        TestSupport.startApp();
        Backend.setMaintenance(true);
        try {
            IntroActivity intro = errorPanel();
            assertEquals(intro.getString(R.string.sorry_under_maintenance), ((TextView) intro.findViewById(R.id.tv_message_top)).getText().toString());
            RecyclerView videos = intro.findViewById(R.id.recycler_view_videos);
            // The free videos arrive through a later call than the panel, hence the wait.
            TestSupport.waitFor("the free videos", () -> videos.getAdapter().getItemCount() == 1);

            intro.findViewById(R.id.support_button).performClick();
            TestSupport.waitFor("the support page", () -> {
                Fragment support = intro.getSupportFragmentManager().findFragmentByTag("support");
                return support != null && support.isVisible();
            });
        } finally {
            // Reset in finally so a failed assert does not leave the server in maintenance for the
            // other tests.
            Backend.setMaintenance(false);
        }
    }
}

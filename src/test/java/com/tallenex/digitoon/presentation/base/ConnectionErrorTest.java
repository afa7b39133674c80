package com.tallenex.digitoon.presentation.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/** The splash's connection-error panel, shown when the server cannot be reached as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionErrorTest {

    /** Starts the app again (its server not answering) and waits for the splash's error panel. */
    private static IntroActivity errorPanel() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View panel = intro.findViewById(R.id.connection_error);
        TestSupport.waitFor("the connection-error panel", () -> panel.getVisibility() == View.VISIBLE);
        return intro;
    }

    @Test
    public void offlineThePanelOffersTheDownloads() {
        TestSupport.startApp();
        TestSupport.logIn("09120000641");
        AndroidDownloadModel download = new AndroidDownloadModel();
        download.fileId = 5011;
        download.downloadId = 77;
        download.productId = 501;
        download.productType = 1;
        download.fileName = "قسمت ۱";
        download.path = "file:///sdcard/.digitoon/5011_1";
        download.user = Injection.INSTANCE.provideUserRepository().getUserMobileOrEmailOrId();
        download.hashKey = "";
        download.status = AndroidDownloadManager.STATUS_COMPLETED;
        AppDatabase.Companion.getInstance().downloadDao().insertDownloadModel(download);
        // The phone loses its network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        System.setProperty("digitoon.server", "http://127.0.0.1:9/");
        try {
            IntroActivity intro = errorPanel();
            assertEquals(intro.getString(R.string.sorry_you_dont_have_internet), ((TextView) intro.findViewById(R.id.tv_message_top)).getText().toString());
            assertEquals(View.GONE, intro.findViewById(R.id.support_button).getVisibility());
            RecyclerView videos = intro.findViewById(R.id.recycler_view_videos);
            assertEquals(1, videos.getAdapter().getItemCount());
            View row = TestSupport.row(videos, 0);
            // A phone binds the row as it attaches it to the list's window.
            DataBindingUtil.getBinding(row).executePendingBindings();
            assertEquals(download.fileName, ((TextView) row.findViewById(R.id.txt)).getText().toString());

            // A tap plays the downloaded file.
            row.performClick();
            Intent player = shadowOf(intro).getNextStartedActivity();
            while (!NewPlayerActivity.class.getName().equals(player.getComponent().getClassName())) player = shadowOf(intro).getNextStartedActivity();
            VideoSource source = player.getParcelableExtra("VIDEO_SOURCE");
            assertEquals(download.path, source.getVideo().get(0).getVideoUrl());
        } finally {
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
            TestSupport.waitFor("the free videos", () -> videos.getAdapter().getItemCount() == 1);

            intro.findViewById(R.id.support_button).performClick();
            TestSupport.waitFor("the support page", () -> {
                Fragment support = intro.getSupportFragmentManager().findFragmentByTag("support");
                return support != null && support.isVisible();
            });
        } finally {
            Backend.setMaintenance(false);
        }
    }
}

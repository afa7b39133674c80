package com.tallenex.digitoon.presentation.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.local.database.AppDatabase;
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager;
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel;
import com.tallenex.digitoon.presentation.offline.OfflineActivity;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailFragment;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailTest;
import com.tallenex.digitoon.presentation.productdetail.download.DownloadDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** A download from the detail screen: recorded, completed by Android's DownloadManager, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void aDownloadIsRecordedCompletedListedAndDeleted() throws Exception {
        ProductDetailFragment detail = ProductDetailTest.openDetail(true, 501);
        detail.getBinding().productDetailInclude.fullFeatureIncluded.detailFullFeatureDownloadIv.performClick();
        TestSupport.waitFor("the qualities", () -> {
            DownloadDialogFragment dialog = (DownloadDialogFragment) detail.getParentFragmentManager().findFragmentByTag("downloadDialog");
            return dialog != null && dialog.getBinding().downloadDialogRecyclerView.getAdapter() != null
                    && dialog.getBinding().downloadDialogRecyclerView.getAdapter().getItemCount() > 0;
        });
        DownloadDialogFragment dialog = (DownloadDialogFragment) detail.getParentFragmentManager().findFragmentByTag("downloadDialog");
        TestSupport.row(dialog.getBinding().downloadDialogRecyclerView, 0).findViewById(R.id.download_dialog_item_container).performClick();

        List<AndroidDownloadModel> records = AppDatabase.Companion.getInstance().downloadDao().getRunningDownloadModels();
        assertEquals(1, records.size());
        AndroidDownloadModel record = records.get(0);
        assertEquals(AndroidDownloadManager.STATUS_PENDING, record.getStatus().intValue());
        assertEquals(501, record.getProductId().intValue());

        // Android's DownloadManager runs the request, writes the file, marks it successful and tells the app.
        Context app = RuntimeEnvironment.getApplication();
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(record.getDownloadId());
        ShadowDownloadManager.ShadowRequest system = Shadow.extract(request);
        system.setStatus(DownloadManager.STATUS_RUNNING);
        TestSupport.waitFor("the download to run", () -> status(record.getFileId()) == AndroidDownloadManager.STATUS_RUNNING);
        File file = new File(system.getDestination().getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "tale".getBytes());
        system.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) record.getDownloadId()));
        TestSupport.waitFor("the download to complete", () -> status(record.getFileId()) == AndroidDownloadManager.STATUS_COMPLETED);

        // DownloadReceiver's notification opens the product's detail.
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
                .stream().filter(n -> n.contentIntent != null).findFirst().get();
        Intent opens = shadowOf(done.contentIntent).getSavedIntents()[shadowOf(done.contentIntent).getSavedIntents().length - 1];
        assertEquals(501, opens.getIntExtra("notifProductId", 0));

        // The downloads list shows it; deleting it takes the record and the file away.
        OfflineActivity list = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        RecyclerView downloads = list.findViewById(R.id.download_recycler_view);
        TestSupport.waitFor("the list", () -> downloads.getAdapter().getItemCount() == 1);
        TestSupport.row(downloads, 0).findViewById(R.id.download_file_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();

        assertEquals(-1, status(record.getFileId()));
        assertFalse(file.exists());
    }

    /** With two downloaded files listed, the user deletes the first, then the second from its row: the second is the one deleted. */
    @Test
    public void deletingTheSecondRowAfterTheFirstDeletesTheSecond() throws Exception {
        TestSupport.startApp();
        TestSupport.logIn("09120000601");
        String user = Injection.INSTANCE.provideUserRepository().getUserMobileOrEmailOrId();
        for (int fileId : new int[] {601, 602}) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), fileId + ".mp4");
            Files.write(file.toPath(), "tale".getBytes());
            AndroidDownloadModel done = new AndroidDownloadModel();
            done.fileId = fileId;
            done.productId = 501;
            done.productType = 1;
            done.user = user;
            done.path = Uri.fromFile(file).toString();
            done.status = AndroidDownloadManager.STATUS_COMPLETED;
            AppDatabase.Companion.getInstance().downloadDao().insertDownloadModel(done);
        }

        OfflineActivity list = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        RecyclerView downloads = list.findViewById(R.id.download_recycler_view);
        TestSupport.waitFor("the list", () -> downloads.getAdapter().getItemCount() == 2);
        View first = TestSupport.row(downloads, 0), second = TestSupport.row(downloads, 1); // newest first: 602, 601
        first.findViewById(R.id.download_file_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        TestSupport.waitFor("the list to shrink", () -> downloads.getAdapter().getItemCount() == 1);
        second.findViewById(R.id.download_file_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();

        assertEquals(-1, status(602));
        assertEquals(-1, status(601));
    }

    /** Two downloads run and Android's DownloadManager reports the second one done: its notification opens the second's product. */
    @Test
    public void theCompletionNotificationIsForTheDownloadTheBroadcastNames() {
        Context app = RuntimeEnvironment.getApplication();
        for (int i = 1; i <= 2; i++) {
            AndroidDownloadModel running = new AndroidDownloadModel();
            running.fileId = 700 + i;
            running.productId = 500 + i;
            running.fileName = "episode " + i;
            running.user = "09120000701";
            running.downloadId = 70 + i;
            running.status = AndroidDownloadManager.STATUS_RUNNING;
            AppDatabase.Companion.getInstance().downloadDao().insertDownloadModel(running);
        }

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 72L));
        shadowOf(Looper.getMainLooper()).idle();

        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
                .stream().filter(n -> n.contentIntent != null).findFirst().get();
        Intent opens = shadowOf(done.contentIntent).getSavedIntents()[shadowOf(done.contentIntent).getSavedIntents().length - 1];
        assertEquals(502, opens.getIntExtra("notifProductId", 0));
    }

    private static int status(int fileId) {
        AndroidDownloadModel model = AppDatabase.Companion.getInstance().downloadDao().getAllDownloadModels().stream()
                .filter(m -> m.getFileId() == fileId).findFirst().orElse(null);
        return model == null ? -1 : model.getStatus();
    }
}

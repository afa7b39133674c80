/*
 * Turns a finished download, passed in an Intent, into a notification that opens the product
 * detail screen. onCreate registers the notification channel before any intent is handled, so
 * every notification built on that channel id has a channel on Android O and newer. onHandleIntent
 * reads the parcelable model, builds the detail Intent from its productId and passes both to
 * showCompleteNotification. That method builds the per-download notification through
 * makeNotification and makePendingIntent. On Android N and newer it also posts a group summary,
 * which is built once per service instance and then reused.
 */
package com.tallenex.digitoon.downloadmanager

import android.annotation.SuppressLint
import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.tallenex.digitoon.R
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel
import com.tallenex.digitoon.presentation.productdetail.ProductDetailActivity

class DownloadCompletedService : IntentService(TAG) {

    private val COMPLETED_DOWNLOAD_CHANNEL_ID = "COMPLETED_DOWNLOAD_CHANNEL_ID"

    private val COMPLETED_DOWNLOAD_GROUP_ID = "COMPLETED_DOWNLOAD_GROUP_ID"

    private val COMPLETED_DOWNLOAD_NOTIFICATION_ID = 44553322

    /**
     * Fixed id for the group summary, so each notify with it updates the one summary instead of
     * adding another.
     */
    private val SUMMARY_ID = 8070

    /**
     * Built on first access only, so later downloads handled by the same service instance repost
     * the same summary object.
     */
    private val summaryNotification: Notification by lazy {
        makeSummeryNotification()
    }

    companion object {
        /**
         * Extra key under which callers must put the AndroidDownloadModel parcelable;
         * onHandleIntent reads it back with this key.
         */
        const val COMPLETED_DOWNLOAD_MODEL = "COMPLETED_DOWNLOAD_MODEL"
        /**
         * Also given to IntentService as the name of its worker thread.
         */
        const val TAG = "DownloadLogService"
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    /**
     * Runs on the IntentService worker thread; a null intent or a missing extra ends quietly with
     * no notification.
     */
    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            val downloadModel =
                it.getParcelableExtra<AndroidDownloadModel>(COMPLETED_DOWNLOAD_MODEL)
            downloadModel?.let {
                val productId = it.productId
                val notificationIntent =
                    makeDownloadNotificationIntent(productId)
                showCompleteNotification(it, notificationIntent)
            }
        }
    }

    private fun createNotificationChannel() {
        // NotificationChannel exists only from API 26; below that NotificationCompat ignores the
        // channel id.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            val channel =
                NotificationChannel(
                    COMPLETED_DOWNLOAD_CHANNEL_ID,
                    getString(R.string.download_completed_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun makeDownloadNotificationIntent(productId: Int): Intent {
        Log.d(TAG, "makeDownloadNotificationIntent -> $productId")
        val notificationIntent = Intent(this, ProductDetailActivity::class.java)
        // The product id travels as an Int extra under this key, so the receiving screen must read
        // the same key and type.
        notificationIntent.putExtra("notifProductId", productId)
        return notificationIntent
    }

    @SuppressLint("LogNotTimber")
    private fun showCompleteNotification(
        downloadModel: AndroidDownloadModel,
        notificationIntent: Intent
    ) {
        val productId = downloadModel.productId
        val fileName = downloadModel.fileName
        Log.d(TAG, "showCompleteNotification $productId $fileName")

        val downloadId = downloadModel.downloadId
        // downloadId is nullable; for example, id 57 gives notification id 57, which is also the
        // PendingIntent request code, while every download without an id shares 1 and replaces the
        // previous one.
        val notificationId = downloadId ?: 1

        val notifBuilder = makeNotification(
            notificationId,
            downloadModel,
            notificationIntent
        )
        var notif: Notification

        val notificationManager = NotificationManagerCompat.from(this)

        // Grouping is supported from API 24: the child joins the group, the summary is posted
        // again under SUMMARY_ID, and the child is also handed to startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notifBuilder.setGroup(COMPLETED_DOWNLOAD_GROUP_ID)
            val notif = notifBuilder.build()
            notificationManager.notify(notificationId, notif)
            notificationManager.notify(SUMMARY_ID, summaryNotification)
            startForeground(COMPLETED_DOWNLOAD_NOTIFICATION_ID, notif)
        } else {
            // With no group summary on older versions, the fixed text is set as this
            // notification's own title.
            notifBuilder.setContentTitle("بدو دیجیتون و باز کن")
            notif = notifBuilder.build()
            notificationManager.notify(notificationId, notif)
        }
    }

    private fun makeNotification(
        notificationId: Int,
        downloadModel: AndroidDownloadModel,
        notificationIntent: Intent
    ): NotificationCompat.Builder {

        // Uses the channel registered in createNotificationChannel; auto-cancel removes the
        // notification once tapped.
        return NotificationCompat.Builder(this, COMPLETED_DOWNLOAD_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_galnetor_default)
            .setContentText("دانلود \"${downloadModel.fileName}\" تمام شد")
            .setContentIntent(makePendingIntent(notificationId, notificationIntent))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
    }

    private fun makeSummeryNotification(): Notification {

        // InboxStyle here only supplies the summary text; setGroupSummary with the same group key
        // makes the system show it over the grouped children.
        return NotificationCompat.Builder(this, COMPLETED_DOWNLOAD_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_galnetor_default)
            .setStyle(
                NotificationCompat.InboxStyle().setSummaryText("بدو دیجیتون و باز کن")
            )
            .setGroup(COMPLETED_DOWNLOAD_GROUP_ID)
            .setGroupSummary(true)
            .build()
    }

    private fun makePendingIntent(
        notificationId: Int,
        notificationIntent: Intent
    ): PendingIntent {
        // Adds any parent activities declared for the target in the manifest, so Back from the
        // detail screen goes to them instead of leaving the app.
        var stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(notificationIntent)
        // FLAG_IMMUTABLE exists from API 23; the notificationId request code keeps PendingIntents
        // for different downloads apart, and FLAG_UPDATE_CURRENT refreshes extras when an id
        // repeats.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            stackBuilder.getPendingIntent(
                notificationId,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        else
            stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}

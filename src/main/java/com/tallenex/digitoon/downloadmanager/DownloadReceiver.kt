/*
 * Handles DownloadManager broadcasts for downloads stored in the app database. On completion it
 * posts a notification that opens the product detail screen, and on a tap of the system download
 * notification it starts that screen directly. onReceive resolves the download id, matches it to a
 * stored record, then dispatches by action. On completion the channel is created first, then a
 * per-download notification keyed by the download id is posted. From Android 7 on, a shared group
 * summary is posted after it. Every target is a ProductDetailActivity intent carrying the product
 * id under notifProductId.
 */
package com.tallenex.digitoon.downloadmanager

import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.local.database.AppDatabase
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel
import com.tallenex.digitoon.presentation.productdetail.ProductDetailActivity

class DownloadReceiver: BroadcastReceiver()
{
    companion object
    {
        const val COMPLETED_DOWNLOAD_NOTIFICATION_ID = 44553322
        // Fixed id for the group summary, so each completion replaces the same summary instead of
        // adding another.
        const val SUMMARY_ID = 8070
        // Shared by the per-download notifications and the summary; createNotificationChannel
        // registers it.
        const val COMPLETED_DOWNLOAD_CHANNEL_ID = "COMPLETED_DOWNLOAD_CHANNEL_ID"
        // Group key that bundles the per-download notifications under the summary from Android 7
        // on.
        const val COMPLETED_DOWNLOAD_GROUP_ID = "COMPLETED_DOWNLOAD_GROUP_ID"
    }

    private val TAG = "DownloadReceiver"

    override fun onReceive(context: Context?, intent: Intent?)
    {
        val action = intent?.action
        // The download the broadcast concerns: a completion carries its id, a notification tap
        // the ids of the tapped notification. A broadcast without an id is ignored.
        val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)?.takeIf { it != -1L }
            ?: intent?.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS)?.firstOrNull() ?: return
        // Loads downloads whose status is 3 and keeps the one with that id. Does a database read
        // in onReceive, on the main thread.
        val list = AppDatabase.getInstance().downloadDao().getDownloadModelListByStatus(3).filter { it.downloadId?.toLong() == downloadId }
        Log.d(TAG, "onReceive action is: $action & list isNullOrEmpty: ${list.isNullOrEmpty()}")
        // Ignores the broadcast when that download is not stored with that status.
        if (list.isNullOrEmpty()) return

        // The application context is used for the activity start and the notifications; a null
        // context ends handling here.
        val appContext = context?.applicationContext ?: return
        // A matching record with any other action is ignored.
        if (DownloadManager.ACTION_NOTIFICATION_CLICKED == action)
        {
            onDownloadNotificationClicked(appContext, list[0])
        }
        else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action)
        {
            onDownloadCompleted(appContext, list[0])
        }

    }

    private fun onDownloadCompleted(context: Context, downloadModel: AndroidDownloadModel)
    {
        Log.d(TAG, "onDownloadCompleted")
        // Runs before posting because from Android 8 a notification on an unregistered channel is
        // not shown; creating a channel again with the same id does not add a second one.
        createNotificationChannel(context)
        showCompleteNotification(
            context,
            downloadModel,
            makeDownloadNotificationIntent(context, downloadModel.productId)
        )
    }

    private fun onDownloadNotificationClicked(context: Context, downloadModel: AndroidDownloadModel)
    {
        Log.d(TAG, "onDownloadNotificationClicked")
        val intent = Intent(context, ProductDetailActivity::class.java)
        intent.putExtra("notifProductId", downloadModel.productId)
        // NEW_TASK is required to start an activity from a receiver context, and CLEAR_TASK drops
        // the task the activity would otherwise join.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    private fun createNotificationChannel(context: Context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            val notificationChannel = NotificationChannel(
                COMPLETED_DOWNLOAD_CHANNEL_ID,
                context.getString(R.string.download_completed_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Carries no flags; the task stack built in makePendingIntent supplies the back stack when the
     * notification is tapped.
     */
    private fun makeDownloadNotificationIntent(context: Context, productId: Int): Intent
    {
        Log.d(TAG, "makeDownloadNotificationIntent -> $productId")
        val intent = Intent(context, ProductDetailActivity::class.java)
        intent.putExtra("notifProductId", productId)
        return intent
    }

    private fun showCompleteNotification(context: Context, downloadModel: AndroidDownloadModel, notificationIntent: Intent)
    {
        Log.d(TAG, "showCompleteNotification ${downloadModel.productId} ${downloadModel.fileName}")

        // The download id doubles as notification id and pending-intent request code, so each
        // download gets its own notification; downloads with a null id all fall back to 1 and
        // replace one another.
        val notifyId = downloadModel.downloadId ?: 1
        val builder = makeNotification(context, notifyId, downloadModel, notificationIntent)
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        // Before Android 7 grouped notifications are not bundled, so the lone notification gets a
        // title and no summary is posted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        {
            builder.setContentTitle("بدو دیجیتون و باز کن")
            notificationManagerCompat.notify(notifyId, builder.build())
            return
        }

        builder.setGroup(COMPLETED_DOWNLOAD_GROUP_ID)
        notificationManagerCompat.notify(notifyId, builder.build())
        // Posted after the child so the group has a member; reusing SUMMARY_ID keeps one summary
        // however many downloads finish.
        notificationManagerCompat.notify(SUMMARY_ID, makeSummeryNotification(context))
    }

    private fun makeNotification(
        context: Context,
        notificationId: Int,
        downloadModel: AndroidDownloadModel,
        notificationIntent: Intent,
    ): NotificationCompat.Builder
    {
        // setAutoCancel removes the notification once its content intent is tapped.
        return NotificationCompat.Builder(context, COMPLETED_DOWNLOAD_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_galnetor_default)
            .setContentText("دانلود \"${downloadModel.fileName}\" تمام شد")
            .setContentIntent(makePendingIntent(context, notificationId, notificationIntent))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
    }

    private fun makeSummeryNotification(context: Context): Notification
    {
        return NotificationCompat.Builder(context, COMPLETED_DOWNLOAD_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_galnetor_default)
            .setStyle(NotificationCompat.InboxStyle().setSummaryText("بدو دیجیتون و باز کن"))
            .setGroup(COMPLETED_DOWNLOAD_GROUP_ID)
            .setGroupSummary(true)
            .build()
    }

    /**
     * Distinct request codes keep the PendingIntents apart, since extras alone do not. For
     * example, downloads 12 and 13 each get their own intent carrying their own notifProductId.
     * FLAG_UPDATE_CURRENT refreshes the extras when the same id is reused.
     */
    private fun makePendingIntent(context: Context, id: Int, notificationIntent: Intent): PendingIntent
    {
        val builder = TaskStackBuilder.create(context)
        // Adds ProductDetailActivity together with any parent activities declared for it, so the
        // tap opens a synthesized back stack.
        builder.addNextIntentWithParentStack(notificationIntent)

        // FLAG_IMMUTABLE exists only from API 23, hence the version split; newer Android versions
        // require a mutability flag on every PendingIntent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            builder.getPendingIntent(
                id, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        else
        {
            builder.getPendingIntent(
                id, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}

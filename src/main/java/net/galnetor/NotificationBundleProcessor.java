package net.galnetor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a push message (keys notification_id, title, message and, optionally, data as JSON text)
 * into a notification: it is kept in the notification table, shown, and handed to the app's
 * received handler. Tapping it opens NotificationOpenedActivity.
 */
class NotificationBundleProcessor {
    static final String EXTRA_DATA = "galnetor_data";
    private static final String CHANNEL_ID = "galnetor";

    /**
     * @param androidNotificationId the id of a kept notification being shown again (NotificationRestorer),
     *                              or null for a new message
     */
    static void ProcessFromGCMIntentService(Context context, BundleCompat bundle, Integer androidNotificationId) {
        String title = bundle.getString("title");
        String message = bundle.getString("message");
        // Nothing is kept, shown or reported for a message without text.
        if (TextUtils.isEmpty(message)) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "push message without text, not shown");
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("notification_id", bundle.getString("notification_id"));
            json.put("title", title);
            json.put("message", message);
            String data = bundle.getString("data");
            // The data must be JSON object text. Anything else throws, and the whole message is
            // dropped at the catch below.
            if (!TextUtils.isEmpty(data)) json.put("data", new JSONObject(data));

            // A restored notification keeps its id and gets no new row.
            boolean restoring = androidNotificationId != null;
            int androidId = restoring ? androidNotificationId : save(context, json);
            // Added after save, so the kept full_data never holds android_notification_id. The
            // restorer reads that id from its own column.
            json.put("android_notification_id", androidId);
            JSONArray messages = new JSONArray().put(json);

            show(context, androidId, title, message, messages);
            // The received handler hears only of new messages, never of restored ones.
            if (!restoring) {
                try {
                    Galnetor.getInstance().notificationReceived(messages, true, false);
                } catch (InitialException e) {
                    GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "Galnetor not initialised, no received handler");
                }
            }
        } catch (JSONException e) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "bad push message: ", e);
        }
    }

    /** Keeps the message in the notification table; its row id becomes its Android notification id. */
    private static int save(Context context, JSONObject json) {
        SQLiteDatabase db = GalnetorDbHelper.getInstance(context).getWritableDbWithRetries();
        ContentValues values = new ContentValues();
        values.put("notification_id", json.optString("notification_id"));
        values.put("title", json.optString("title"));
        values.put("message", json.optString("message"));
        values.put("full_data", json.toString());
        // The row id is known only after the insert, so it is written back in a second step.
        int id = (int) db.insert("notification", null, values);
        ContentValues androidId = new ContentValues();
        androidId.put("android_notification_id", id);
        db.update("notification", androidId, "_id = ?", new String[]{String.valueOf(id)});
        return id;
    }

    private static void show(Context context, int androidId, String title, String message, JSONArray messages) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Required from Android O on. Creating a channel whose id already exists is accepted,
            // so this can run for every message.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, NotificationOpenedActivity.class)
                .putExtra(EXTRA_DATA, messages.toString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id as request code gives each notification its own PendingIntent. With
        // one shared code, FLAG_UPDATE_CURRENT would swap the extras of earlier notifications.
        // FLAG_IMMUTABLE states the mutability that newer Android versions require.
        PendingIntent contentIntent = PendingIntent.getActivity(context, androidId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Falls back to a system icon when the app declares none, since a notification needs a
        // small icon.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        // Reusing an id replaces the notification already shown under it.
        NotificationManagerCompat.from(context).notify(androidId, builder.build());
    }
}

package net.galnetor;

import android.content.Context;
import android.database.Cursor;
import android.os.PersistableBundle;

import org.json.JSONObject;

/**
 * Shows again the kept notifications that were neither opened nor dismissed (after a reboot or an
 * update has cleared the notification bar), each under its Android notification id.
 */
class NotificationRestorer {

    static void restore(Context context) {
        // Ordered by _id, so the oldest notifications are shown first.
        try (Cursor cursor = GalnetorDbHelper.getInstance(context).getReadableDbWithRetries().query("notification",
                new String[]{"android_notification_id", "full_data"}, "opened = 0 AND dismissed = 0",
                null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                // The id is taken from column 0, as full_data does not hold it.
                JSONObject message = new JSONObject(cursor.getString(1));
                PersistableBundle bundle = new PersistableBundle();
                bundle.putString("notification_id", message.optString("notification_id"));
                bundle.putString("title", message.optString("title"));
                bundle.putString("message", message.optString("message"));
                JSONObject data = message.optJSONObject("data");
                if (data != null) bundle.putString("data", data.toString());
                // Passing the id marks this as a restore: no new row and no received handler.
                NotificationBundleProcessor.ProcessFromGCMIntentService(context, new BundleCompatPersistableBundle(bundle), cursor.getInt(0));
            }
        } catch (Exception e) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error restoring notifications: ", e);
        }
    }
}

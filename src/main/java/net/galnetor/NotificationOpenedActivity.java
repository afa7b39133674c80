package net.galnetor;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Started when the user taps a Galnetor notification: marks it opened, hands the open result to
 * the app's opened handler and brings up the app.
 */
public class NotificationOpenedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when started without the extra; the app is still brought up.
        String raw = getIntent().getStringExtra(NotificationBundleProcessor.EXTRA_DATA);
        if (raw != null) {
            try {
                JSONArray messages = new JSONArray(raw);
                ContentValues opened = new ContentValues();
                opened.put("opened", 1);
                // The id comes from the last message in the array. A missing key reads as 0.
                String androidId = String.valueOf(messages.getJSONObject(messages.length() - 1).optInt("android_notification_id"));
                GalnetorDbHelper.getInstance(this).getWritableDbWithRetries()
                        .update("notification", opened, "android_notification_id = ?", new String[]{androidId});
                Galnetor.getInstance().runNotificationOpenedCallback(messages, true, true);
            } catch (JSONException | InitialException e) {
                GalnetorLog.Log(GalnetorLog.LOG_LEVEL.WARN, "notification opened: ", e);
            }
        }
        // Null when the app has no launcher activity. This activity finishes either way and never
        // shows anything itself.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) startActivity(launch);
        finish();
    }
}

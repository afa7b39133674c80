/*
 * Reacts to the Play Store install-referrer broadcast by storing the URL-encoded referrer in
 * preferences. It then asks AHelp for the user token so the referrer can be reported with it
 * through TrackEvent. Each of the two steps has its own try block, so a failure in the first does
 * not stop the second.
 */
package app.ahelp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.net.URLEncoder;

public class ReferrerReceiver extends BroadcastReceiver {
    private static final String TAG = ReferrerReceiver.class.getCanonicalName();

    public ReferrerReceiver() {
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();

        // Only the install-referrer action is handled; any other action, or a missing one, is
        // ignored.
        if (action != null && TextUtils.equals(action, "com.android.vending.INSTALL_REFERRER")) {
            try {
                String referrer = intent.getStringExtra("referrer");
                PrefManager prefManager = new PrefManager(context);
                // If the referrer extra is missing, encode throws. The catch below only prints it,
                // so the id request still runs.
                prefManager.storeGoogleReferrer(URLEncoder.encode(referrer, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The source event needs the user token, so it is sent only when idsAvailable
                // delivers one. When no token can be had, idsUnAvailable does nothing.
                AHelp.getInstance().idsAvailable(new AHelp.IdsAvailableHandler() {
                    @Override
                    public void idsAvailable(String userToken) {
                        TrackEvent.sendGoogleSourceEvent(new PrefManager(context), context, userToken);
                    }

                    @Override
                    public void idsUnAvailable() {

                    }
                });
            } catch (Exception ignored) {
            }
        }

    }
}

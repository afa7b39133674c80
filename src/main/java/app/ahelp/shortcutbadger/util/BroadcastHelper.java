/*
 * Tells whether at least one broadcast receiver on the device matches the intent, by querying
 * PackageManager with no flags; a null or empty result gives false.
 */
package app.ahelp.shortcutbadger.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Provides a set of helper methods related to broadcasts.
 */
public class BroadcastHelper {

    public static boolean canResolveBroadcast(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return receivers != null && receivers.size() > 0;
    }
}

/*
 * Updates the SDK's package table when a tracked app is installed or removed and reports the
 * change through MainHandler. Packages not found in the table, or broadcasts without data, are
 * ignored.
 */
package com.dallero.sdk.adview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dallero.sdk.data.local.db.tracker.PackageTableItem;
import com.dallero.sdk.logic.MainHandler;
import com.dallero.sdk.logic.MainProcessor;

public class ADsReceiver extends BroadcastReceiver {
    private static final String TAG = "ADsReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri appData = intent.getData();
        if (appData != null) {
            // For a package broadcast the data URI has the form package:com.example.app, and its
            // scheme-specific part is the bare package name used for the lookup.
            String packageName = appData.getSchemeSpecificPart();
            MainProcessor mainProcessor = MainProcessor.getInstance(context);

            PackageTableItem installPackage = mainProcessor.getDb().getPackagesModel().getAllPackageInstalledSpecifiedByPackageName(packageName);
            if (installPackage != null) {
                // Only ACTION_PACKAGE_ADDED counts as an install. Any other action that reaches
                // here is recorded as a removal.
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    mainProcessor.getDb().getPackagesModel().updateAppInstalled(installPackage.getId());
                    MainHandler.sendInstalledApp(mainProcessor, installPackage, 1);
                } else {
                    mainProcessor.getDb().getPackagesModel().updateAppRemoved(installPackage.getId());
                    MainHandler.setRemovedApp(mainProcessor, installPackage);
                }

            }
        }
    }
}

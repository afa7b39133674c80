/*
 * Receives the result of a share chooser, extracts the chosen app's package name and the product
 * id, logs both and reports a share event through FirebaseEvent.
 */
package com.tallenex.digitoon.presentation.productdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallenex.digitoon.util.Logger;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

public class ShareReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String chosenComponent = String.valueOf(intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT));
        // Defaults to 0 when the intent lacks the extra.
        int productId = intent.getIntExtra("productID", 0);
        // strip the "ComponentInfo{" prefix and keep the package name before '/'
        String tempApp = chosenComponent.substring(14);
        // For example, "ComponentInfo{com.example.app/com.example.app.ShareActivity}" becomes
        // "com.example.app".
        String appName = tempApp.substring(0,tempApp.indexOf('/'));
        Logger.appLog("ShareReceiver appName "+appName);
        Logger.appLog("ShareReceiver productId "+productId);
        sendEvent(context,productId,appName);
    }

    private void sendEvent(Context context, int productId, String appInfo) {
        FirebaseEvent.with(context).share(productId,appInfo);
    }
}

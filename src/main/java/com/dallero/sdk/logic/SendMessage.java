package com.dallero.sdk.logic;

import android.Manifest;
import android.app.Activity;
import android.telephony.SmsManager;

import androidx.core.app.ActivityCompat;

import com.dallero.sdk.adview.ADView;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.utils.Utils;

/**
 * Sends the ad's text message (its purpose text to its destination number) from the device. When
 * the app may not send SMS it asks for the permission, if askPermission is set; ADView then tries
 * again with the answer.
 */
public class SendMessage {

    private final Activity activity;
    private final AdObject adObject;
    private final boolean askPermission;

    public SendMessage(Activity activity, AdObject adObject, boolean askPermission) {
        this.activity = activity;
        this.adObject = adObject;
        this.askPermission = askPermission;
    }

    public void send() {
        if (Utils.hasPermission(activity, Manifest.permission.SEND_SMS)) {
            SmsManager.getDefault().sendTextMessage(adObject.getSmsNumber(), null, adObject.getmSmsTxt(), null, null);
        } else if (askPermission) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.SEND_SMS}, ADView.REQUEST_SMS);
        }
    }
}

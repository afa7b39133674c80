/*
 * One-method callback that passes a NotificationData to the implementer when the free package
 * ends.
 */
package com.tallenex.digitoon.presentation.newplayer.utils;

import com.tallenex.digitoon.data.model.NotificationData;

public interface PaymentCallback {
    void onFreePackageFinish(NotificationData notificationData);
}

package net.galnetor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds what the app's handlers get for a push message.
 */
class GalnetorNotificationAction {

    /**
     * @param data      the messages of the notification, the newest last (each as NotificationBundleProcessor keeps it)
     * @param displayed whether it was shown in the notification bar
     * @param opened    whether the user opened it: only then does the result carry an action
     */
    static BLNotificationOpenResult generateOsNotificationOpenResult(JSONArray data, boolean displayed, boolean opened) {
        // The newest message is last. An empty array yields null here, and the empty object below
        // then leaves every payload field null.
        JSONObject message = data.optJSONObject(data.length() - 1);
        if (message == null) message = new JSONObject();

        BLNotificationPayload payload = new BLNotificationPayload();
        // A missing key gives null, not an empty string.
        payload.notificationID = message.optString("notification_id", null);
        payload.title = message.optString("title", null);
        payload.body = message.optString("message", null);
        payload.additionalData = message.optJSONObject("data");
        payload.rawPayload = message.toString();

        BLNotification notification = new BLNotification();
        notification.payload = payload;
        notification.shown = displayed;
        // 0 when the key is missing.
        notification.androidNotificationId = message.optInt("android_notification_id");
        try {
            notification.isAppInFocus = Galnetor.getInstance().isForeground();
        } catch (InitialException ignored) {
        }

        BLNotificationOpenResult result = new BLNotificationOpenResult();
        result.notification = notification;
        if (opened) {
            BLNotificationAction action = new BLNotificationAction();
            action.actionID = message.optString("action_id", null);
            // An action_id marks an action taken. Without one the notification counts as simply
            // opened.
            action.type = action.actionID == null ? BLNotificationAction.ActionType.Opened : BLNotificationAction.ActionType.ActionTaken;
            result.action = action;
        }
        return result;
    }
}

package net.galnetor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push message as the app gets it: its payload, whether it was shown, and its Android
 * notification id.
 */
public class BLNotification {
    public BLNotificationPayload payload;
    public boolean shown;
    public boolean isAppInFocus;
    public int androidNotificationId;

    public String stringify() {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        // payload must be set: a null payload throws NullPointerException, which the catch below
        // does not take.
        JSONObject json = new JSONObject();
        try {
            JSONObject payloadJson = new JSONObject();
            payloadJson.put("notificationID", payload.notificationID);
            payloadJson.put("title", payload.title);
            payloadJson.put("body", payload.body);
            // A null field is left out, since putting null into a JSONObject removes the key.
            payloadJson.put("additionalData", payload.additionalData);
            payloadJson.put("rawPayload", payload.rawPayload);
            json.put("payload", payloadJson);
            json.put("shown", shown);
            json.put("isAppInFocus", isAppInFocus);
            json.put("androidNotificationId", androidNotificationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}

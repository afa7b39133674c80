/*
 * Pairs a notification with the action taken on it and serializes both as JSON: actionID and type
 * under "action", and the notification under "notification".
 */
package net.galnetor;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class BLNotificationOpenResult {
    public BLNotificationAction action;
    public BLNotification notification;

    public BLNotificationOpenResult() {
    }

    @Deprecated
    public String stringify() {
        JSONObject returnJsonObj = new JSONObject();
        try {
            JSONObject actionJson = new JSONObject();
            actionJson.put("actionID", action.actionID);
            // The enum is stored by ordinal, so Opened becomes 0 and ActionTaken 1; reordering
            // ActionType changes the output.
            actionJson.put("type", action.type.ordinal());
            returnJsonObj.put("action", actionJson);
            returnJsonObj.put("notification", new JSONObject(notification.stringify()));
        } catch (JSONException t) {
            t.printStackTrace();
        }
        return returnJsonObj.toString();
    }

    public JSONObject toJSONObject() {
        JSONObject returnJsonObj = new JSONObject();
        try {
            JSONObject actionJson = new JSONObject();
            actionJson.put("actionID", action.actionID);
            actionJson.put("type", action.type.ordinal());
            returnJsonObj.put("action", actionJson);
            // Unlike stringify, this embeds the notification's JSON object directly instead of
            // re-parsing it from a string.
            returnJsonObj.put("notification", notification.toJSONObject());
        } catch (JSONException t) {
            t.printStackTrace();
        }
        return returnJsonObj;
    }
}

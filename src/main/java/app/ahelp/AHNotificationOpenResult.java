/*
 * Pairs a notification with the action taken on it and turns both into one JSON object, with the
 * action part holding the actionID and the action type's enum ordinal.
 */
package app.ahelp;

import org.json.JSONException;
import org.json.JSONObject;

public class AHNotificationOpenResult {
    public AHNotification notification;
    public AHNotificationAction action;

    @Deprecated
    public String stringify() {
        JSONObject json = new JSONObject();
        try {
            JSONObject actionObj = new JSONObject();
            actionObj.put("actionID", action.actionID);
            // The type is stored as its ordinal, so reordering the enum's constants changes the
            // number written for the same action.
            actionObj.put("type", action.type.ordinal());

            json.put("action", actionObj);
            // The notification's string form is parsed back into a JSON object; on a JSONException
            // the partly filled object is still returned.
            json.put("notification", new JSONObject(notification.stringify()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            JSONObject actionObj = new JSONObject();
            actionObj.put("actionID", action.actionID);
            actionObj.put("type", action.type.ordinal());

            json.put("action", actionObj);
            json.put("notification", notification.toJSONObject());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}

/*
 * Holds a device user record; the JSON constructor copies each known key that is present into its
 * field, and the rest is plain getters and setters.
 */
package net.galnetor;

import org.json.JSONException;
import org.json.JSONObject;

class User {
    private int id;
    private String token;
    private String deviceUid;
    private String extraData;
    private String oneSignalUserId;
    private String fcmToken;

    public User() {
    }

    /**
     * Keys map device_uid to deviceUid and generated_uuid to token, while extra_data, fcm_token
     * and the remaining token key fill their like-named fields. A missing key leaves its field
     * null, and id is never read from JSON, so it stays 0. Every value is stored in its toString
     * form, so a number 5 becomes "5" and a JSON null becomes "null".
     */
    public User(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("device_uid")) {
            setDeviceUid(jsonObject.get("device_uid").toString());
        }

        if (jsonObject.has("generated_uuid")) {
            setToken(jsonObject.get("generated_uuid").toString());
        }

        if (jsonObject.has("extra_data")) {
            setExtraData(jsonObject.get("extra_data").toString());
        }

        if (jsonObject.has("onesignal_token")) {
            setOneSignalUserId(jsonObject.get("onesignal_token").toString());
        }

        if (jsonObject.has("fcm_token")) {
            setFcmToken(jsonObject.get("fcm_token").toString());
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getOneSignalUserId() {
        return oneSignalUserId;
    }

    public void setOneSignalUserId(String oneSignalUserId) {
        this.oneSignalUserId = oneSignalUserId;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}

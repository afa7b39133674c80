package com.tallenex.yaralytic;

/**
 * The device as the server registered it: the generated token that later requests send as
 * device_uuid, the device id, and the server's extra data.
 */
class User {
    /**
     * The value later requests send as device_uuid.
     */
    private String token;
    private String deviceUid;
    private String extraData;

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

    /**
     * Nothing reads extraData back; it has no getter.
     */
    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}

package net.galnetor;

import org.json.JSONObject;

/**
 * The content of a push message: its id on the server, title, text and the sender's extra data.
 */
public class BLNotificationPayload {
    public String notificationID;
    public String title;
    public String body;
    public JSONObject additionalData;
    /**
     * The whole message JSON as text, "{}" when there was no message.
     */
    public String rawPayload;
}

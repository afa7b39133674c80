package net.galnetor;

/**
 * Received notification with its payload and whether the app was in the foreground.
 */
public class BLNotificationReceivedResult {
    /** Payload object containing the notification details. */
    public BLNotificationPayload payload;

    /** Whether app was in focus of user is currently interacting with it. */
    public boolean isAppInFocus;

    public boolean restoring;
}

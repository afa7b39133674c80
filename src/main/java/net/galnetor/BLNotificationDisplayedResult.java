package net.galnetor;

/**
 * Result passed once a notification has been displayed.
 */
@SuppressWarnings("WeakerAccess")
public class BLNotificationDisplayedResult {

    /** Notification id set for the notification. */
    public int androidNotificationId;
}

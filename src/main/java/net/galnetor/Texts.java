/*
 * Holds fixed English strings: a message asking the user to update Google Play services, and three
 * button labels.
 */
package net.galnetor;

public class Texts {
    public static final String message_gms_missing_alert_body = "To receive push notifications please press \'Update\' to enable \'Google Play services\'.";
    public static final String btn_skip = "Skip";
    public static final String btn_update = "Update";
    public static final String btn_close = "Close";
}

/*
 * Holds an action identifier and whether the notification was opened or acted on.
 */
package net.galnetor;

public class BLNotificationAction {
    public String actionID;
    public ActionType type;

    public enum ActionType {Opened, ActionTaken}
}

package app.ahelp.shortcutbadger;

/**
 * Generic exception that might occur in the process of changing the shortcut badge count.
 */
public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(final String message) {
        super(message);
    }

    /**
     * The underlying failure is kept as the cause, so its stack trace stays with this exception.
     */
    public ShortcutBadgeException(final String message, final Exception cause) {
        super(message, cause);
    }
}

/*
 * Stand-in for the user-id callback of the Metrix analytics SDK (an outside analytics service, not
 * served by Maven Central).
 */
package ir.metrix;

public interface UserIdListener {
    void onUserIdReceived(String userId);
}

/*
 * Stand-in for the session-id callback of the Metrix analytics SDK (an outside analytics service,
 * not served by Maven Central).
 */
package ir.metrix;

public interface SessionIdListener {
    void onSessionIdChanged(String sessionId);
}

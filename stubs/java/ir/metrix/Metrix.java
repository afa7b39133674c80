/*
 * Stand-in for ir.metrix.Metrix, the entry point of the (newer) Metrix analytics SDK (an outside
 * analytics service, not served by Maven Central). No network: the user id and the session id are
 * made here with UUID, once per process, and handed to each listener as soon as it is set, so the
 * app's callbacks run as they would when the SDK reports its ids.
 */
package ir.metrix;

import java.util.UUID;

public final class Metrix {

    private static String userId;
    private static String sessionId;

    private Metrix() {
    }

    public static void setSessionIdListener(SessionIdListener listener) {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        listener.onSessionIdChanged(sessionId);
    }

    public static void setUserIdListener(UserIdListener listener) {
        if (userId == null) {
            userId = UUID.randomUUID().toString();
        }
        listener.onUserIdReceived(userId);
    }
}

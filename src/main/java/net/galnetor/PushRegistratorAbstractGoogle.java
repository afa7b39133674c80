package net.galnetor;

import android.content.Context;

/**
 * Gets a push token from a Google service (FCM or GCM) on its own thread, as the token calls block.
 * The handler gets the token with status 1, or null with status -1 when the service fails.
 */
abstract class PushRegistratorAbstractGoogle implements PushRegistrator {
    /**
     * Status values passed to the handler along with the token.
     */
    static final int REGISTERED = 1;
    static final int FAILED = -1;

    abstract String getProviderName();

    abstract String getToken(String senderId) throws Throwable;

    @Override
    public void registerForPush(Context context, final String senderId, final RegisteredHandler callback) {
        // A new thread for every call. The handler is called on that thread, not on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String token = getToken(senderId);
                    GalnetorLog.Log(GalnetorLog.LOG_LEVEL.INFO, getProviderName() + " token: " + token);
                    callback.complete(token, REGISTERED);
                } catch (Throwable t) {
                    GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Could not register with " + getProviderName() + ": ", t);
                    callback.complete(null, FAILED);
                }
            }
        }, "OS_REGISTER_PUSH").start();
    }
}

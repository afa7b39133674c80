/*
 * Contract for registering for push, reporting the resulting id and user type through a callback.
 */
package app.ahelp;

import android.content.Context;

interface PushRegistrator {
    interface RegisteredHandler {
        @SuppressWarnings("unused")
        void complete(String id, int userType);
    }
    void registerForPush(Context context, String googleProjectNumber, RegisteredHandler registeredHandler);
}

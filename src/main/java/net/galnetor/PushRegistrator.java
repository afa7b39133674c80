/*
 * Registers for push under a sender id and reports the id and status to a callback.
 */
package net.galnetor;

import android.content.Context;

interface PushRegistrator {
     interface RegisteredHandler {
        void complete(String id, int status);
    }

    void registerForPush(Context context, String senderId, PushRegistrator.RegisteredHandler callback);
}

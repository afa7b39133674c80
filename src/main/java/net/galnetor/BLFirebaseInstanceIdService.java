/*
 * Subclasses FirebaseMessagingService without overriding anything, so every callback keeps the
 * inherited behavior.
 */
package net.galnetor;

import com.google.firebase.messaging.FirebaseMessagingService;

@SuppressWarnings("unused")
public class BLFirebaseInstanceIdService extends FirebaseMessagingService {

}

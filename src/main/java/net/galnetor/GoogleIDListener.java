/*
 * Callback that receives a Google identifier string once it becomes available.
 */
package net.galnetor;

public interface GoogleIDListener {
    void onGoogleIdReady(String id);
}

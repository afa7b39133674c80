package app.ahelp;

/**
 * Single-method interface, so it can be supplied as a lambda where the language level allows.
 */
public interface GoogleIDListener {
    /**
     * Called when the Google ID is ready.
     * @param googleId the Google ID
     */
    void onGoogleIdReady(String googleId);
}

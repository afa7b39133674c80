package net.melsafen.amaroidsdk.dto;

/**
 * The server's answer to a submitted event: error code 0 when it was taken; 100 (no session given)
 * and 101 (unknown session) ask for a new session; -1 when the server could not be reached.
 */
public class SonSuccess {
    /**
     * Taken as given by the server, except that -1 is also made locally when a submit fails.
     */
    private final int errorCode;

    public SonSuccess(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

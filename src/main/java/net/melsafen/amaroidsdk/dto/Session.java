package net.melsafen.amaroidsdk.dto;

/**
 * A session the server opened for this app on this device; events are submitted under its id.
 */
public class Session {
    /**
     * The id from the sessions/ reply; submits send it as "session".
     */
    private final Long id;

    public Session(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}

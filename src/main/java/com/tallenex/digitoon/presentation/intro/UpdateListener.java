package com.tallenex.digitoon.presentation.intro;

/**
 * Callbacks of the update dialog: update opens the download link, notNow goes on with the app
 * (offered only when the update is not forced).
 */
public interface UpdateListener {
    /**
     * Implementations decide what opening the link means; this interface carries no link.
     */
    void update();

    void notNow();
}

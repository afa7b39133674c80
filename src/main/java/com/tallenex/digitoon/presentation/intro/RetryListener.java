/*
 * Callback the host context must implement to receive retry and support choices.
 */
package com.tallenex.digitoon.presentation.intro;

public interface RetryListener {
    void retry();

    void support();
}

/*
 * Callback a subscription row fires to deactivate it by id and purchase type.
 */
package com.tallenex.digitoon.presentation.setting.activesubs;

public interface ActiveSubListener {
    void deactiveSub(int id, int pyrchaseType);
}

package com.dallero.sdk.utils;

/**
 * Receives the value of an Observable once it is set.
 */
public interface Observer<T> {
    void onChange(T value);
}

/*
 * Stand-in for com.delavar.musicplayer.NonNullLiveData (a small helper from an outside music-player
 * library that is not in the sources and not served by Maven Central). A MutableLiveData that is
 * given its first value when made, and whose value Kotlin callers read as non-null.
 */
package com.delavar.musicplayer;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public class NonNullLiveData<T> extends MutableLiveData<T> {

    public NonNullLiveData(@NonNull T value) {
        super(value);
    }

    @NonNull
    @Override
    public T getValue() {
        return super.getValue();
    }
}

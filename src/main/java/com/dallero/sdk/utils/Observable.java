package com.dallero.sdk.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A value that is set once it is known. An observer added while it is unknown waits under its id
 * (a later observer with the same id replaces it) and is told once; one added after that is told
 * at once.
 */
public class Observable<T> {

    private T data;
    private final Map<Integer, Observer<T>> waiting = new LinkedHashMap<>();

    public synchronized void addObserver(int id, Observer<T> observer) {
        if (data != null) {
            observer.onChange(data);
        } else {
            waiting.put(id, observer);
        }
    }

    public void setData(T data) {
        List<Observer<T>> toTell;
        synchronized (this) {
            this.data = data;
            toTell = new ArrayList<>(waiting.values());
            waiting.clear();
        }
        for (Observer<T> observer : toTell) {
            observer.onChange(data);
        }
    }
}

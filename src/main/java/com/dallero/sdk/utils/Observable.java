package com.dallero.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that is set once it is known. Each observer is told it once, on the main thread, the
 * given delay after it is known (or after the observer is added, when it is known already), so
 * the code that sets it finishes first.
 */
public class Observable<T> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object[]> waiting = new ArrayList<>();
    private T data;

    public synchronized void addObserver(int delayMillis, Observer<T> observer) {
        if (data != null)
            tell(delayMillis, observer, data);
        else
            waiting.add(new Object[]{delayMillis, observer});
    }

    @SuppressWarnings("unchecked")
    public synchronized void setData(T data) {
        this.data = data;
        for (Object[] entry : waiting)
            tell((Integer) entry[0], (Observer<T>) entry[1], data);
        waiting.clear();
    }

    private void tell(int delayMillis, final Observer<T> observer, final T value) {
        handler.postDelayed(() -> observer.onChange(value), delayMillis);
    }
}

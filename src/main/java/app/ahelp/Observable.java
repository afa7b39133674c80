/*
 * Holds one value and a set of observers keyed by int; adding an observer calls it at once with
 * the current value, and setData pushes each new value to all of them.
 */
package app.ahelp;

import android.util.SparseArray;

class Observable<T> {
    private T object;

    private SparseArray<Observer<T>> observers = new SparseArray<>();

    Observable(T object) {
        this.object = object;
    }

    void addObserver(int key, Observer<T> observer) {
        observers.put(key, observer);
        notifyChangeKey(key);
    }

    void removeObserver(int key) {
        observers.delete(key);
    }

    void setData(T object) {
        this.object = object;
        notifyChangeAll();
    }

    void notifyChangeAll() {
        for (int i = 0; i < observers.size(); i++) {
            observers.get(observers.keyAt(i)).onChange(object);
        }
    }

    void notifyChangeKey(int key) {
        // A missing key yields null from the array, so onChange throws.
        observers.get(key).onChange(object);
    }

    public T getValue() {
        return object;
    }
}

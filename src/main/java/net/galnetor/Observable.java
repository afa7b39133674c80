/*
 * Holds one value and pushes it to observers registered under integer keys, calling every observer
 * when the value is set, and calling each one once when it registers.
 */
package net.galnetor;

import android.util.SparseArray;

class Observable<T> {

    private SparseArray<Observer<T>> observers = new SparseArray<>();
    private T object;

    Observable(T object) {
        this.object = object;
    }

    void addObserver(int key, Observer<T> observer) {
        observers.put(key, observer);
        // A new observer gets the current value at once, before any later setData.
        notifyChangeKey(key);
    }

    void removeObserver(int key) {
        observers.delete(key);
    }

    void setData(T data) {
        object = data;
        notifyChangeAll();
    }

    void notifyChangeAll() {
        for (int i = 0; i < observers.size(); i++)
            observers.get(observers.keyAt(i)).onChange(object);
    }

    void notifyChangeKey(int key) {
        // The key must already be registered.
        observers.get(key).onChange(object);
    }

    public T getValue() {
        return object;
    }
}

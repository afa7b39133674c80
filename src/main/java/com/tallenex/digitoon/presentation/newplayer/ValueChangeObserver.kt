/*
 * Wraps a lambda as a LiveData Observer, so removeObserver can match a new wrapper built around
 * the same function object.
 */
package com.tallenex.digitoon.presentation.newplayer

import androidx.lifecycle.Observer

class ValueChangeObserver<T>(private val function: (T) -> (Unit)) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return other is ValueChangeObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}

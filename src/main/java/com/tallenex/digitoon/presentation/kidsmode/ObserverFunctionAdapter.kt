/*
 * Wraps a lambda as a LiveData Observer, unchecked-casting each value to T; equality and hashing
 * follow the wrapped function, so wrappers around the same lambda compare equal.
 */
package com.tallenex.digitoon.presentation.kidsmode

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<Any?>, FunctionAdapter {
    override final fun onChanged(o: Any?) = function(o as T)

    override final fun getFunctionDelegate(): Function<*> =
        function

    override final fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override final fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

/*
 * Wraps a lambda as a LiveData Observer. Equality and hashCode follow the wrapped function through
 * FunctionAdapter, so two adapters around the same lambda compare equal, as does any other
 * Observer that is a FunctionAdapter with that delegate.
 */
package com.tallenex.digitoon.presentation.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T : Any>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        val otherAdapter = other as? Observer<*>
        val otherFunctionAdapter = other as? FunctionAdapter

        if (otherAdapter == null || otherFunctionAdapter == null) {
            return false
        }

        return functionDelegate == otherFunctionAdapter.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

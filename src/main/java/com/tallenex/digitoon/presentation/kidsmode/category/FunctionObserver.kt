/*
 * Wraps a plain function as a LiveData Observer of Any? and forwards each changed value to it.
 * Through FunctionAdapter it exposes the wrapped function, which equals and hashCode use for
 * comparison.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (data: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(t: Any?) {
        function(t)
    }

    // two observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter can match, not only another
        // FunctionObserver.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes the same delegate that equals compares, so equal wrappers get equal hash codes.
        return functionDelegate.hashCode()
    }
}

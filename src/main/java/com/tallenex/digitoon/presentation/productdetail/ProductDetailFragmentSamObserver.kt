/*
 * Adapts a Kotlin function into a LiveData Observer. It exposes the function through
 * FunctionAdapter so that two adapters wrapping the same function compare equal and hash alike.
 */
package com.tallenex.digitoon.presentation.productdetail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ProductDetailFragmentSamObserver<T>(private val func: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = func

    override fun onChanged(value: T) {
        func(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

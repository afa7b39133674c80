/*
 * Small null-handling and lifecycle helpers, each independent of the others.
 */
package com.tallenex.digitoon.util.extensions

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Returns the receiver unchanged so calls can chain, as in x.ifNull { log() }.ifNotNull { use(it)
 * }.
 */
inline fun <T> T?.ifNull(block: () -> Unit): T? = also { if (it == null) block() }

inline fun <T> T?.ifNotNull(block: (T) -> Unit): T? = also { if (it != null) block(it) }

fun <T> Flow<T>.collectWhileStarted(
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
): Job = lifecycleOwner.lifecycleScope.launch {
    // Collection stops when the owner drops below STARTED and restarts from scratch on the next
    // start. Cancelling the returned Job ends it for good.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collect { collector(it) }
    }
}

/**
 * Infix and binds tighter than !=, so this tests whether the history flag bit is set.
 */
fun Intent.wasLaunchedFromRecents(): Boolean =
    0 != flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

/**
 * A null returned by block looks the same as a null argument.
 */
inline fun <T1 : Any, T2 : Any, R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R?
): R? =
    if (p1 != null && p2 != null) block(p1, p2)
    else null

inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R?
): R? =
    if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3)
    else null

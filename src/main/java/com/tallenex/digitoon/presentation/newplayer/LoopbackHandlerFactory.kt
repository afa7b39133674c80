/*
 * Creates a new Handler bound to the main looper on each invocation.
 */
package com.tallenex.digitoon.presentation.newplayer

import android.os.Handler
import android.os.Looper

object LoopbackHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

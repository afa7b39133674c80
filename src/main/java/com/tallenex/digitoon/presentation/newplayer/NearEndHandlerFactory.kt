/*
 * Builds a new main-looper Handler each time this function object is called.
 */
package com.tallenex.digitoon.presentation.newplayer

import android.os.Handler
import android.os.Looper

object NearEndHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

/*
 * Each call returns a new main-looper Handler; posted work runs on the UI thread.
 */
package com.tallenex.digitoon.presentation.kidsmode

import android.os.Handler
import android.os.Looper

private object InteractiveLoopbackHandlerFactory : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

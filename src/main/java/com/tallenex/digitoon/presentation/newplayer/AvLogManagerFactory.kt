/*
 * Supplies a fresh AvlogManager on every invocation, as a no-argument function object.
 */
package com.tallenex.digitoon.presentation.newplayer

import com.tallenex.digitoon.presentation.newplayer.core.avlog.AvlogManager

object AvLogManagerFactory : () -> AvlogManager {
    override fun invoke(): AvlogManager {
        return AvlogManager()
    }
}

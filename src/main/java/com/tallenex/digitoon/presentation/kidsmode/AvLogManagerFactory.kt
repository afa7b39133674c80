/*
 * Stateless factory object; each invocation builds and returns a new AvlogManager.
 */
package com.tallenex.digitoon.presentation.kidsmode

import com.tallenex.digitoon.presentation.newplayer.core.avlog.AvlogManager

private object AvLogManagerFactory : () -> AvlogManager {

    override fun invoke(): AvlogManager {
        return AvlogManager()
    }
}

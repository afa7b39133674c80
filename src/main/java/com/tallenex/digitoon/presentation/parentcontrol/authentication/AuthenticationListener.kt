/*
 * A single callback that reports whether authentication passed, as a Boolean.
 */
package com.tallenex.digitoon.presentation.parentcontrol.authentication

interface AuthenticationListener {
    fun authenticationSucceed(succeed: Boolean)
}

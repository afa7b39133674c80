/*
 * Callback through which the login screens report a cancelled or successful login.
 */
package com.tallenex.digitoon.presentation.login

interface LoginCallback {
    fun cancelLogin()
    fun loginSuccess()
}

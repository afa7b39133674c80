/*
 * Handles the login result from the main screen. A successful login opens payment with the stored
 * discount and the USER_RESCUE source, and a cancelled login goes back.
 */
package com.tallenex.digitoon.presentation.main

import androidx.fragment.app.FragmentActivity
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.util.helper.FirebaseEvent

class AcceptToLoginCallback(
    private val activity: MainActivity,
    private val discount: String
) : LoginCallback {

    override fun loginSuccess() {
        val fragmentActivity = activity as FragmentActivity
        activity.navigator.goToPaymentActivity(fragmentActivity, null, null,
            FirebaseEvent.SOURCE.USER_RESCUE,
            discount)
    }

    override fun cancelLogin() {
        activity.onBackPressed()
    }
}

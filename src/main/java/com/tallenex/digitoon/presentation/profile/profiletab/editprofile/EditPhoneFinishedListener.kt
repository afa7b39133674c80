/*
 * Callback told whether a phone edit succeeded, plus the new number.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile

interface EditPhoneFinishedListener {
    fun onFinish(isSuccess: Boolean, newPhoneNumber: String)

}

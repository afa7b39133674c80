/*
 * Callback that receives one updated profile value as a string.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile

interface EditProfileListener {
    fun updateProfile(updated: String)
}

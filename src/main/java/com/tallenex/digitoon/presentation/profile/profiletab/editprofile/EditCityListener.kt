/*
 * Callback that receives an updated province and city as strings.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile

interface EditCityListener {
    fun updated(province: String, city: String)
}

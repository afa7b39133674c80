/*
 * Contract for handling a back press given the host activity, returning a Boolean.
 */
package com.tallenex.digitoon.presentation.base

import androidx.fragment.app.FragmentActivity

interface OnBackPressedListener {
    fun onBackPressed(activity: FragmentActivity): Boolean
}

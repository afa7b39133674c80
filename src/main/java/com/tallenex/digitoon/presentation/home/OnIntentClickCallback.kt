/*
 * Callback that passes a clicked item's action string and id to its listener.
 */
package com.tallenex.digitoon.presentation.home

interface OnIntentClickCallback {

    fun onIntentClicked(action: String, id: String)
}

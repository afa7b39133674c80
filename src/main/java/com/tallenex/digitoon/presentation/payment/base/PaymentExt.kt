package com.tallenex.digitoon.presentation.payment.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.tallenex.digitoon.R

/**
 * Closes the soft keyboard opened for the window that holds view.
 */
fun hideKeyboard(context: Context, view: View) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view's window token is used. A view not attached to a window has none, and then nothing
    // is closed.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Tells the user that the chosen gateway cannot be used in this version.
 */
fun notHandledOperator(activity: Activity) {
    // Inflated with no parent, since the dialog gives the view its parent; the root's layout
    // params are therefore not applied.
    val warningDialog = activity.layoutInflater.inflate(R.layout.dialog_not_handled_payment_type, null, false)
    AlertDialog.Builder(activity)
        .setView(warningDialog)
        .setPositiveButton("باشه") { dialog, _ -> dialog.dismiss() }
        .show()
}

/**
 * The same message, for callers that hold the activity as the receiver.
 */
@JvmName("notHandledOperatorOn")
fun Activity.notHandledOperator() = notHandledOperator(this)

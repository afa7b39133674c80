/*
 * Runs the payload's action when the user taps a notification, through a lazily built presenter
 * that uses the application as context. Taps that arrive while the app is in focus do nothing; a
 * null result or payload still reaches the presenter, which then opens the main screen.
 */
package com.tallenex.digitoon.notification

import android.util.Log
import app.ahelp.AHNotificationOpenResult
import app.ahelp.AHelp
import com.tallenex.digitoon.MainApplication

// This fires when a notification is opened by tapping on it.
class CustomNotificationOpenedHandler : AHelp.NotificationOpenedHandler, NotificationContract.ViewListener {

    private val TAG = CustomNotificationOpenedHandler::class.java.simpleName

    private val mActionListener: NotificationContract.ActionListener by lazy {  NotificationPresenter(this) }

    override val context: MainApplication by lazy { MainApplication.getInstance() }

    override fun notificationOpened(result: AHNotificationOpenResult?) {
        Log.d(TAG, "notificationOpened() called with: result = [$result]")
        if (result?.notification?.isAppInFocus == true)
            return
        mActionListener.performAction(result?.notification?.payload?.additionalData)
    }
}

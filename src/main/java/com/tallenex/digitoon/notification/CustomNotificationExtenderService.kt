/*
 * Handles each received push before it is shown: the presenter checks the payload's hidden flag
 * and, when the flag is set, runs the payload's action at once without waiting for a tap. The same
 * flag is returned to the library base class. The application serves as context, and the presenter
 * is built lazily on first use.
 */
package com.tallenex.digitoon.notification

import android.content.Context
import android.util.Log
import app.ahelp.AHNotificationReceivedResult
import app.ahelp.NotificationExtenderService
import com.tallenex.digitoon.MainApplication

class CustomNotificationExtenderService : NotificationExtenderService(), NotificationContract.ViewListener {

    private val TAG = CustomNotificationExtenderService::class.java.simpleName

    override val context: Context by lazy { MainApplication.getInstance() }
    private val mActionListener: NotificationContract.ActionListener by lazy { NotificationPresenter(this) }

    override fun onNotificationProcessing(notification: AHNotificationReceivedResult?): Boolean {
        Log.d(TAG, "onNotificationProcessing() called with: notification = [$notification]")
        val checkHidden = mActionListener.checkHidden(notification?.payload?.additionalData)
        if (checkHidden)
            mActionListener.performAction(notification?.payload?.additionalData)
        return checkHidden
    }
}

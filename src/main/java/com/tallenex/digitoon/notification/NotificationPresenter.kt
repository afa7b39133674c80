/*
 * Turns a push payload into a navigation choice and hands it to the view listener. Both entry
 * points parse the JSONObject's text into NotificationData with Gson. A null object becomes the
 * text "null", which Gson parses to null, so checkHidden returns false and performAction opens the
 * main screen. performAction dispatches on the push type to the browser, page or item route, and
 * each unmatched case falls back to the main screen.
 */
package com.tallenex.digitoon.notification

import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.tallenex.digitoon.MainActivity
import com.tallenex.digitoon.repository.UserRepository
import org.json.JSONObject

class NotificationPresenter(private val mViewListener: NotificationContract.ViewListener)
    : NotificationContract.ActionListener {

    private val TAG = NotificationPresenter::class.java.simpleName

    override fun checkHidden(jsonObject: JSONObject?): Boolean {
        val data: NotificationData? = Gson().fromJson(jsonObject.toString(), NotificationData::class.java)

        return data?.isHidden ?: false
    }

    override fun performAction(jsonObject: JSONObject?) {
        val data: NotificationData? = Gson().fromJson(jsonObject.toString(), NotificationData::class.java)

        Log.d(TAG, "performAction() called with: data = [$data]")
        if (data == null) {
            mViewListener.openMainActivity()
            return
        }
        // A missing or unrecognised type is parsed as null by Gson and opens the main screen.
        when (data.type as? PushType) {
            PushType.BROWSER -> readyForBrowser(data.url)
            PushType.OPEN_PAGE -> attemptOpenPage(data.pageName)
            PushType.ITEM -> attemptOpenItem(data.pageName, data.item)
            null -> mViewListener.openMainActivity()
        }

    }

    /**
     * pageName is not consulted here; only the item id decides the target.
     */
    override fun attemptOpenItem(pageName: PageName?, item: String) {
        mViewListener.openItemDetail(item)
    }

    /**
     * Only LOGIN leads somewhere special. Every other page, including null from an unknown name,
     * opens the main screen; for example "gift_code" maps to GIFT and still lands on the main
     * screen.
     */
    override fun attemptOpenPage(pageName: PageName?) {
        when (pageName) {
            PageName.HOME -> mViewListener.openMainActivity()
            PageName.LOGIN -> attemptOpenPageLogin()
            PageName.GIFT -> mViewListener.openMainActivity()
            PageName.INBOX -> mViewListener.openMainActivity()
            PageName.QUEST -> mViewListener.openMainActivity()
            PageName.STORE -> mViewListener.openMainActivity()
            PageName.POINTS -> mViewListener.openMainActivity()
            PageName.TRANSACTIONS -> mViewListener.openMainActivity()
            else -> mViewListener.openMainActivity()
        }
    }

    override fun attemptOpenPageLogin() {
        val intent = Intent(mViewListener.context, MainActivity::class.java)
        // The login extra is true only when no API token is stored, so a user who is already
        // signed in gets a plain main screen.
        intent.putExtra(KEY_EXTRA_SHOW_LOGIN, !UserRepository.hasApiToken())
        mViewListener.openIntent(intent)
    }

    override fun readyForBrowser(url: String?) {
        if (url != null)
            mViewListener.startBrowser(url)
        else
            mViewListener.openMainActivity()
    }

    companion object {
        @JvmField var KEY_EXTRA_SHOW_LOGIN = "key_extra_show_login"
        @JvmField val KEY_EXTRA_SHOW_GIFT_DIALOG = "key_extra_show_gift"
    }

}

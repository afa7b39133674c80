/*
 * Resumes the story fun screen after the login prompt raised by a like action. On success it marks
 * login as coming from another fragment, resumes playback and repeats the like call with the saved
 * flag and ugc. On cancel it clears that mark, pops the login page and resumes.
 */
package com.tallenex.digitoon.presentation.home.`fun`

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.tallenex.digitoon.data.model.Ugc
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.presentation.login.LoginCallback

class StoryFunLoginCallback(
    private val fragment: StoryFunFragment,
    private val isLikeClicking: Boolean,
    private val ugc: Ugc,
    private val activity: FragmentActivity,
) : LoginCallback {
    override fun loginSuccess() {
        (fragment.activity as BaseActivity<*, *>?)?.viewModel?.isFromOtherFragmentForLogin = true
        fragment.resumePlayOrAnimation()
        fragment.likeCall(isLikeClicking, ugc)
    }

    override fun cancelLogin() {
        (fragment.activity as BaseActivity<*, *>?)?.viewModel?.isFromOtherFragmentForLogin = false
        try {
            // حذف صفحة الـ login من الـ back stack
            val supportFragmentManager = (activity as BaseActivity<*, *>).supportFragmentManager
            // Pending transactions run first, so the immediate pop sees the login page's
            // transaction.
            supportFragmentManager.executePendingTransactions()
            supportFragmentManager.popBackStackImmediate()
        } catch (exception: Exception) {
            Log.d("LoginNavigator", "popLoginFragmentFromBackStack $exception")
        }
        fragment.resumePlayOrAnimation()
    }
}

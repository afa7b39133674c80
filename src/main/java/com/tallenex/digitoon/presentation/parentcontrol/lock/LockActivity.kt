package com.tallenex.digitoon.presentation.parentcontrol.lock

import android.os.Bundle

import com.tallenex.digitoon.databinding.ActivityLockBinding
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.presentation.base.BaseViewModel

/**
 * Lock screen shown when the screen time the parent allowed for today is over (the server answers
 * 423). Players and fragments start it with request code 10009 (AppConstant.LOCK_CODE) and no
 * extras. Closing it, by its close button or Back, closes the app, so watching does not go on
 * behind it.
 */
class LockActivity : BaseActivity<BaseViewModel, ActivityLockBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.imgClose?.setOnClickListener {
            closeApp()
        }
    }

    /**
     * Back does not just finish this screen, since that would show what it covers.
     */
    override fun onBackPressed() {
        closeApp()
    }

    private fun closeApp() {
        // Finishes every activity below this one in the task as well, so nothing is left to return
        // to.
        finishAffinity()
    }
}

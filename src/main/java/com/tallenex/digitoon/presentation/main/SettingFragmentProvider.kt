/*
 * Creates a SettingFragment on each call with an empty arguments Bundle. Its gift code callback is
 * assigned in the same apply block, so the callback is set before the caller receives the
 * fragment.
 */
package com.tallenex.digitoon.presentation.main

import com.tallenex.digitoon.presentation.setting.SettingFragment
import com.tallenex.digitoon.presentation.setting.giftcode.GiftCodeCallback
import androidx.core.os.bundleOf

internal object SettingFragmentProvider : () -> SettingFragment {
    override fun invoke(): SettingFragment {
        return SettingFragment::class.java.newInstance().apply {
            arguments = bundleOf()
            giftCodeCallback = object : GiftCodeCallback {
                override fun success() {}
            }
        }
    }
}

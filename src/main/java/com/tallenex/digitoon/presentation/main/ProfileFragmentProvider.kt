/*
 * Creates a new ProfileFragment reflectively on each invoke and attaches an empty arguments Bundle
 * before returning it.
 */
package com.tallenex.digitoon.presentation.main

import com.tallenex.digitoon.presentation.profile.ProfileFragment
import androidx.core.os.bundleOf

internal object ProfileFragmentProvider : () -> ProfileFragment {
    override fun invoke(): ProfileFragment {
        return ProfileFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }
}

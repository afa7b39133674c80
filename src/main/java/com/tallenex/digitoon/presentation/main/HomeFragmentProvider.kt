/*
 * Builds a fresh HomeFragment reflectively on each invoke and attaches an empty arguments Bundle,
 * so its arguments are never null.
 */
package com.tallenex.digitoon.presentation.main

import com.tallenex.digitoon.presentation.home.HomeFragment
import androidx.core.os.bundleOf

internal object HomeFragmentProvider : () -> HomeFragment {
    override fun invoke(): HomeFragment {
        return HomeFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }
}

/*
 * Creates a new StoryFunFragment reflectively on each invoke and attaches an empty arguments
 * Bundle before returning it.
 */
package com.tallenex.digitoon.presentation.main

import com.tallenex.digitoon.presentation.home.`fun`.StoryFunFragment
import androidx.core.os.bundleOf

internal object StoryFunFragmentProvider : () -> StoryFunFragment {
    override fun invoke(): StoryFunFragment {
        return StoryFunFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }
}

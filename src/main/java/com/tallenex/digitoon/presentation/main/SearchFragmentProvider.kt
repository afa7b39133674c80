/*
 * Creates a new SearchFragment reflectively on each invoke and attaches an empty arguments Bundle
 * before returning it.
 */
package com.tallenex.digitoon.presentation.main

import com.tallenex.digitoon.presentation.search.SearchFragment
import androidx.core.os.bundleOf

internal object SearchFragmentProvider : () -> SearchFragment {
    override fun invoke(): SearchFragment {
        return SearchFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }
}

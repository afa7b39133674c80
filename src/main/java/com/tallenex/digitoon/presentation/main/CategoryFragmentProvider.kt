/*
 * Builds a new CategoryFragment by reflection on every invoke and gives it an empty arguments
 * Bundle before returning it.
 */
package com.tallenex.digitoon.presentation.main

import com.tallenex.digitoon.presentation.category.CategoryFragment
import androidx.core.os.bundleOf

internal object CategoryFragmentProvider : () -> CategoryFragment {
    override fun invoke(): CategoryFragment {
        return CategoryFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }
}

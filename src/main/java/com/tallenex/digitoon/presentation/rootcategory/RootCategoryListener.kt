/*
 * Callback through which RootCategoryAdapter hands a tapped or selected category to its host.
 */
package com.tallenex.digitoon.presentation.rootcategory

import com.tallenex.digitoon.data.model.Category

interface RootCategoryListener {
    fun onRootCategoryClick(category: Category)
}

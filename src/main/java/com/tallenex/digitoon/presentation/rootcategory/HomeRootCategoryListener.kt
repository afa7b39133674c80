/*
 * Callback the home root category list uses to hand a tapped category to its host.
 */
package com.tallenex.digitoon.presentation.rootcategory

import com.tallenex.digitoon.data.model.Category

interface HomeRootCategoryListener {
    fun onHomeRootCategoryClick(category: Category)
}

/*
 * Adapts a two-int click callback into a call to the fragment's onCategoryClick, passing the
 * category type index and position unchanged.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

internal class CategoryClickHandler(private val fragment: KidsModeCategoryFragment) :
    ((Int, Int) -> Unit) {
    override fun invoke(categoryTypeIndex: Int, indexPosition: Int) {
        fragment.onCategoryClick(categoryTypeIndex, indexPosition)
    }
}

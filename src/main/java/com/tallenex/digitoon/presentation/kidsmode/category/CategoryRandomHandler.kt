/*
 * Turns a category id into a request for a random product of that category, reading the fragment's
 * viewModel at call time rather than at construction.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

internal class CategoryRandomHandler(private val fragment: KidsModeCategoryFragment) :
    ((Int) -> Unit) {
    override fun invoke(categoryId: Int) {
        fragment.viewModel.getCategoryRandomProduct(categoryId)
    }
}

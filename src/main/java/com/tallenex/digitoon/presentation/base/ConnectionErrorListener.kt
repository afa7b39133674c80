/*
 * Callbacks the connection-error screen uses for its support and retry buttons, back button
 * visibility and a show-all action.
 */
package com.tallenex.digitoon.presentation.base

import com.tallenex.digitoon.data.model.CustomLink

interface ConnectionErrorListener {
    fun onSupportBtnClick()
    fun onRetryBtnClick()

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun onShowAllVideosClicked(data: List<CustomLink>)
    fun showBackButton(): Boolean
}

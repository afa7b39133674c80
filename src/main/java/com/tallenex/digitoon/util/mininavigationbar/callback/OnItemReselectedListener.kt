/*
 * Single-method callback receiving the MiniNavigationItem of a reselection event.
 */
package com.tallenex.digitoon.util.mininavigationbar.callback

import com.tallenex.digitoon.util.mininavigationbar.model.MiniNavigationItem

interface OnItemReselectedListener {
    fun onItemReselected(item: MiniNavigationItem)
}

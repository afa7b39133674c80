/*
 * Single-method callback receiving the MiniNavigationItem of a selection event.
 */
package com.tallenex.digitoon.util.mininavigationbar.callback

import com.tallenex.digitoon.util.mininavigationbar.model.MiniNavigationItem

interface OnItemSelectedListener {
    fun onItemSelected(item: MiniNavigationItem)
}

/*
 * Immutable value pairing an integer id with the icon and label holders for one navigation entry.
 */
package com.tallenex.digitoon.util.mininavigationbar.model

import com.tallenex.digitoon.util.mininavigationbar.holder.ImageHolder
import com.tallenex.digitoon.util.mininavigationbar.holder.StringHolder

data class MiniNavigationItem(
    val id: Int,
    val icon: ImageHolder,
    val text: StringHolder
)

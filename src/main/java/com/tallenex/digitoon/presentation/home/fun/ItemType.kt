/*
 * Values for Ugc.typeItem; the adapter treats only ADD specially.
 */
package com.tallenex.digitoon.presentation.home.`fun`

enum class ItemType(val type: Int) {
    ADD(1),
    VIDEO(2),
    NO_VIDEO(3)
}

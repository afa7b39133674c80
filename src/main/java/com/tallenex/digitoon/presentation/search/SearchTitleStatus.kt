/*
 * Labels the shown list: recent searches, top searches or results.
 */
package com.tallenex.digitoon.presentation.search

enum class SearchTitleStatus {
    RECENT,
    TOP,
    RESULT
}

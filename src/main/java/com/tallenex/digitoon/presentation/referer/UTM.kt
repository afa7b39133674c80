/*
 * Campaign source, medium and campaign from an install referrer, plus the unparsed referrer
 * string.
 */
package com.tallenex.digitoon.presentation.referer

data class UTM(
    val source: String,
    val medium: String,
    val campaign: String,
    val rawReferrer: String
)

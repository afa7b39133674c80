package com.tallenex.browser

import android.net.Uri

/**
 * Appends appendQuery, encoded "key=value" pairs as given, to the URL's query; the URL's own
 * encoded path, query and fragment are kept as they are.
 */
fun String.appendQueryParam(appendQuery: String): String {
    val uri = Uri.parse(this)
    val oldQuery = uri.encodedQuery
    val newQuery = if (oldQuery != null) "$oldQuery&$appendQuery" else appendQuery

    return uri.buildUpon().encodedQuery(newQuery).build().toString()
}

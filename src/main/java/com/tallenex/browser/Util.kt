package com.tallenex.browser

import java.net.URI

/**
 * Keeps any existing query: "a=1" plus "b=2" gives "a=1&b=2".
 */
fun String.appendQueryParam(appendQuery: String): String {
    val uri = URI(this)
    val oldQuery = uri.query
    val newQuery = if (oldQuery != null) "$oldQuery&$appendQuery" else appendQuery

    return URI(
        uri.scheme,
        uri.authority,
        uri.path,
        newQuery,
        uri.fragment
    ).toString()
}

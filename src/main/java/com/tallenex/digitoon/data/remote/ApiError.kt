/*
 * Carries a failed request's category, message, HTTP status code and, optionally, the raw error
 * body text.
 */
package com.tallenex.digitoon.data.remote

class ApiError(val status: ErrorStatus, val message: String?, val statusCode: Int, val errorBody: String? = null) {
    enum class ErrorStatus {
        UNAUTHORIZED, EMPTY_RESPONSE, TIMEOUT, INTERNAL_ERROR, BAD_REQUEST, AGE_LIMIT, OTHER, FAILURE, USED_BY_OTHER_USER , PARENT_RULE_PRODUCT_LOCK, PARENT_RULE_TIME_LIMIT , UNKNOWN_HOST, THROTTLED
    }
}

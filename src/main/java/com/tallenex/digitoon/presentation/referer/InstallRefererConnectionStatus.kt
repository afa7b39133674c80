/*
 * String constants naming install-referrer connection outcomes, passed to FirebaseEvent by
 * InstallReferer for each setup result.
 */
package com.tallenex.digitoon.presentation.referer

class InstallRefererConnectionStatus {
    companion object {
        const val SUCCESS = "success"
        const val DEVELOPER_ERROR = "developer_error"
        const val FEATURE_NOT_SUPPORTED = "not_supported"
        const val SERVICE_UNAVAILABLE = "service_unavailable"
        const val PERMISSION_ERROR = "permission_error"
    }
}

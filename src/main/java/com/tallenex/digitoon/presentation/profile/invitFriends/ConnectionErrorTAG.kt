/*
 * Marks which failed request a retry should repeat: code or list.
 */
package com.tallenex.digitoon.presentation.profile.invitFriends

enum class ConnectionErrorTAG {
    CODE,
    LIST
}

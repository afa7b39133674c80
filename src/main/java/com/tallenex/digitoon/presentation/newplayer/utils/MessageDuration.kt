/*
 * Duration choices that MessageView maps to snackbar display lengths.
 */
package com.tallenex.digitoon.presentation.newplayer.utils

sealed class MessageDuration {
  object SHORT : MessageDuration()
  object LONG : MessageDuration()
  object INFINITE : MessageDuration()
}

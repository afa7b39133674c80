/*
 * Colour schemes MessageView applies to snackbar text and background.
 */
package com.tallenex.digitoon.presentation.newplayer.utils

sealed class MessageTheme {
  object LIGHT : MessageTheme()

  object DARK : MessageTheme()
}

/*
 * Vertical placements for MessageView; NONE leaves the current gravity unchanged.
 */
package com.tallenex.digitoon.presentation.newplayer.utils

sealed class MessagePosition {
  object TOP : MessagePosition()
  object BOTTOM : MessagePosition()
  object NONE : MessagePosition()
}

/*
 * Turns a format's bitrate into a short resolution tag, using the same inclusive upper-bound
 * thresholds as the quality name provider.
 */
package com.tallenex.digitoon.presentation.newplayer.utils

import androidx.media3.common.Format

fun Format.convertQualityToString(): String {
  val quality = when {
    bitrate == Format.NO_VALUE -> "\u0627\u0631\u0648\u0631"
    bitrate <= 300000 -> "160p"
    bitrate <= 400000 -> "240P"
    bitrate <= 530000 -> "360P"
    bitrate <= 700000 -> "480P"
    bitrate <= 1600000 -> "720P"
    bitrate <= 2800000 -> "1080P"
    bitrate <= 5000000 -> "4K"
    else -> "1080P"
  }
  return quality
}

/*
 * Maps a track format's bitrate to a quality label for track selection lists, and logs the chosen
 * key and label for each call.
 */
package com.tallenex.digitoon.presentation.newplayer.core.track.provider

import androidx.media3.common.Format
import androidx.media3.ui.TrackNameProvider
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger

class QualityTrackNameProvider : TrackNameProvider {
  override fun getTrackName(format: Format): String {
    // Branches are checked top to bottom, so each threshold is an inclusive upper bound; for
    // example, 450000 bps fails the 400000 check and matches 530000, which gives the 360P label.
    val s = when {
      format.bitrate == Format.NO_VALUE -> "BITRATE_UNKNOWN" to "کیفیت نامشخص"
      format.bitrate <= 300000 -> "BITRATE_160P" to "کیفیت ضعیف 160p"
      format.bitrate <= 400000 -> "BITRATE_240P" to "کیفیت متوسط 240P"
      format.bitrate <= 530000 -> "BITRATE_360P" to "کیفیت معمولی 360P"
      format.bitrate <= 700000 -> "BITRATE_480P" to "کیفیت خوب 480P"
      format.bitrate <= 1600000 -> "BITRATE_720P" to "کیفیت خیلی خوب 720P"
      format.bitrate <= 2800000 -> "BITRATE_1080P" to "کیفیت عالی 1080P"
      format.bitrate <= 5000000 -> "BITRATE_4K" to "بالاترین کیفیت 4K"
      else -> "BITRATE_4K" to "بالاترین کیفیت 4K"
    }
    PlayerLogger.d("${s.first}: ${s.second}")
    return s.second
  }
}

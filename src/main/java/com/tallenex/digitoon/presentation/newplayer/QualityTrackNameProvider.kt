/*
 * Gives each video track a fixed quality label chosen from the bitrate band it falls in, for
 * display in the track selection UI.
 */
package com.tallenex.digitoon.presentation.newplayer

import android.util.Log
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ui.TrackNameProvider

class QualityTrackNameProvider : TrackNameProvider {

    override fun getTrackName(format: Format): String {
        var trackName = ""
        // Ranges share endpoints and the first matching branch wins, so boundary values go to the
        // lower band: 300000 gets the 160p label and 400000 the 240P one. NO_VALUE is checked
        // first because it would otherwise fall into the lowest range.
        when (format.bitrate) {
            Format.NO_VALUE -> trackName = "کیفیت نامشخص"
            in Int.MIN_VALUE..300000 -> {
                Log.d("checki2", "BITRATE_160P: ${format.bitrate}")
                trackName = "کیفیت ضعیف 160p"
            }
            in 300000..400000 -> {
                Log.d("checki2", "BITRATE_240P: ${format.bitrate}")
                trackName = "کیفیت متوسط 240P"
            }
            in 400000..530000 -> {
                Log.d("checki2", "BITRATE_360P: ${format.bitrate}")
                trackName = "کیفیت معمولی 360P"
            }
            in 530000..700000 -> {
                Log.d("checki2", "BITRATE_480P: ${format.bitrate}")
                trackName = "کیفیت خوب 480P"
            }
            in 700000..1600000 -> {
                Log.d("checki2", "BITRATE_720P: ${format.bitrate}")
                trackName = "کیفیت خیلی خوب 720P"
            }
            in 1600000..2800000 -> {
                Log.d("checki2", "BITRATE_1080P: ${format.bitrate}")
                trackName = "کیفیت عالی 1080P"
            }
            else -> {
                trackName = "کیفیت عالی 1080P"
            }
        }

        return trackName
    }
}

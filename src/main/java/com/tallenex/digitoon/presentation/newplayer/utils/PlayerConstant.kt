/*
 * Holds one bitrate constant per video resolution, rising from 160p through 4K.
 */
package com.tallenex.digitoon.presentation.newplayer.utils

object PlayerConstant {

    const val BITRATE_160P = 300000
    const val BITRATE_240P = 400000
    const val BITRATE_360P = 530000
    const val BITRATE_480P = 700000
    const val BITRATE_720P = 1600000
    const val BITRATE_1080P = 2800000
    const val BITRATE_4k = 5000000

}

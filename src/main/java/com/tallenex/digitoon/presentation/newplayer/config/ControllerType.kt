/*
 * Lists the controller kinds, each with an int value; NOT_DEFINED uses -1.
 */
package com.tallenex.digitoon.presentation.newplayer.config

enum class ControllerType(val value: Int) {
    NOT_DEFINED(-1),
    VOD(1),
    LIVE(2)
}

/*
 * Kinds of controller layout; ControllerConfig parcels these by name, not by value.
 */
package com.tallenex.digitoon.presentation.newplayer.core.controller

enum class ControllerType(val value: Int) {
    NOT_DEFINED(-1), VOD(1), LIVE(2);
}

/*
 * Lets a host hand its MusicPlayerViewModel to code needing it.
 */
package com.tallenex.digitoon.presentation.musicplayer

interface PlayerActivityContract {
    val playerViewModel: MusicPlayerViewModel
}

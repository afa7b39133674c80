/*
 * When the music player reports that it is hidden, this saves how far the current song was played
 * into the fragment's last-watched record and then refreshes the text that shows it.
 */
package com.tallenex.digitoon.presentation.productdetail

import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel

internal class ProductDetailFragmentMusicPlayerVisibilityObserver(
    private val model: SmartMusicPlayerViewModel,
    private val fragment: ProductDetailFragment
) :
    (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        if (visible == false)
            model.song?.let {
                if (it.watchedLength != null) {
                    fragment.updateLastWatchedFile(
                        it.id, it.watchedLength!!, it.duration
                    )
                } else {
                    // A song with no recorded watched length is saved at position 0 with its
                    // duration.
                    fragment.updateLastWatchedFile(
                        it.id, 0, it.duration
                    )
                }
                fragment.updateLastWatchedFileText()
            }
    }
}

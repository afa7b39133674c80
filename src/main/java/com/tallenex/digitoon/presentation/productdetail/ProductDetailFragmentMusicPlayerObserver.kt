/*
 * Reacts to play-state changes from the shared music player by switching the product detail play
 * button between a pause icon with stop text and a play icon with play text.
 */
package com.tallenex.digitoon.presentation.productdetail

import com.tallenex.digitoon.R
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel

internal class ProductDetailFragmentMusicPlayerObserver(
    private val model: SmartMusicPlayerViewModel,
    private val fragment: ProductDetailFragment
) : (Boolean?) -> Unit {
    override fun invoke(play: Boolean?) {
        model.song?.let {
            // Only the song that belongs to the product on screen updates the button, so another
            // product's playback leaves it alone. A missing song, a null binding, or a null play
            // state also means no change to a playing look: null falls into the play branch.
            if (it.productId == fragment.product?.id)
                fragment.binding?.let { binding ->
                    if (play == true) {
                        binding.productDetailInclude.fullFeatureIncluded.detailFullFeaturePlayBtn.setIconResource(
                            R.drawable.ic_pause_video_black
                        )
                        binding.productDetailInclude.fullFeatureIncluded.detailFullFeaturePlayBtn.text =
                            fragment.getString(
                                R.string.stop_music
                            )
                    } else {
                        binding.productDetailInclude.fullFeatureIncluded.detailFullFeaturePlayBtn.setIconResource(
                            R.drawable.ic_play_video_black
                        )
                        binding.productDetailInclude.fullFeatureIncluded.detailFullFeaturePlayBtn.text =
                            fragment.getString(
                                R.string.play_music
                            )
                    }
                }
        }
    }
}

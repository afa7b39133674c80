/*
 * On each position update, this installs a fresh seek-bar listener. When the song duration is
 * known and positive, it also posts the fragment's seek-bar update runnable to run at once.
 */
package com.tallenex.digitoon.presentation.productdetail

import com.tallenex.digitoon.databinding.MusicPlayerBottomSheetBinding

internal class ProductDetailFragmentSeekBarObserver(
    private val binding: MusicPlayerBottomSheetBinding,
    private val fragment: ProductDetailFragment
) : (Int?) -> Unit {
    override fun invoke(position: Int?) {
        binding.talePlayerSeekBar.setOnSeekBarChangeListener(
            ProductDetailFragmentSeekBarListener(
                binding
            )
        )
        // A null view model or a null duration counts as 0, so nothing is posted.
        if ((binding.musicPlayerViewModel?.songDuration?.value ?: 0) > 0)
            fragment.seekBarUpdateHandler.postDelayed(fragment.updateSeekBar, 0)
    }
}

/*
 * Forwards the user's drags on the player seek bar to the bound music player view model as a seek
 * position.
 */
package com.tallenex.digitoon.presentation.productdetail

import android.widget.SeekBar
import com.tallenex.digitoon.databinding.MusicPlayerBottomSheetBinding

class ProductDetailFragmentSeekBarListener(private val binding: MusicPlayerBottomSheetBinding) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set from code has fromUser false and is ignored, so redraws driven by playback
        // never trigger a seek.
        if (fromUser) {
            binding.musicPlayerViewModel?.seekTo(progress.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}

}

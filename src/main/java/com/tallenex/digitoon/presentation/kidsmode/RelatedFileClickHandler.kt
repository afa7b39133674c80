/*
 * Handles a related-file tap by storing its id, pausing playback and loading that file's details;
 * files without an id are ignored.
 */
package com.tallenex.digitoon.presentation.kidsmode

import com.tallenex.digitoon.data.model.File

private class RelatedFileClickHandler(private val activity: KidsPlayerActivity) : (File) -> Unit {

    override fun invoke(file: File) {
        file.id?.let {
            activity.apply {
                fileClickedId = it
                simpleExoPlayer?.playWhenReady = false
                viewModel.loadFileDetail(fileClickedId!!)
            }
        }
    }
}

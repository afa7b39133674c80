/*
 * Declares the callbacks the related-files and playback-end UI uses to report sheet state changes
 * and to request playback, quiz or controller actions.
 */
package com.tallenex.digitoon.presentation.newplayer.core.related

interface RelatedListener {
    fun onBottomSheetStateChanged(newState: Int)
    fun playFileId(fileId: Int)
    fun playAgain()
    fun playNextFile()
    fun requestRelatedFiles()
    fun quizClicked()
    fun showPlayerController()
}

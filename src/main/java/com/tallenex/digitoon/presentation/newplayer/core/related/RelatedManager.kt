/*
 * Manages two ways of offering related videos around the player: an overlay shown when a video
 * ends, with four tiles and a countdown ring that starts the next file, and a bottom sheet holding
 * a horizontal list. Both inner classes share the outer bindings, the relatedListener callbacks
 * and the reload flag. Every path that starts playback first invalidates that flag, which also
 * clears the countdown. For the bottom sheet, makeReady shows it and asks the listener for files,
 * and setup binds a list and attaches the callbacks. Every binding is nullable, so each UI step
 * does nothing when its view is absent.
 */
package com.tallenex.digitoon.presentation.newplayer.core.related

import android.view.View
import android.widget.RelativeLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.databinding.BottomsheetRelatedContainerBinding
import com.tallenex.digitoon.databinding.RelatedFilesContainerBinding
import com.tallenex.digitoon.presentation.newplayer.core.related.adapter.RelatedFilesAdapter
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible

class RelatedManager(
    private val relatedContainerBinding: RelatedFilesContainerBinding?,
    internal val bottomSheetContainer: BottomsheetRelatedContainerBinding?,
    private val peekHeightHolder: View?
) {

    var relatedListener: RelatedListener? = null

    val bottomSheetRelated = BottomSheetRelated()

    val endVideoRelated = EndedVideoRelated()

    /**
     * Starts true, so isRelatedItemsValid reports false until validateRelatedItems is called.
     */
    private var shouldReloadRelatedItems = true

    /**
     * Resetting the countdown here removes its progress listener, so a countdown still running
     * cannot call playNextFile after the user has picked a file another way.
     */
    fun invalidateRelatedItems() {
        shouldReloadRelatedItems = true
        endVideoRelated.resetRelatedProgressbar()
    }

    fun validateRelatedItems() {
        shouldReloadRelatedItems = false
    }

    /**
     * True only between a validateRelatedItems call and the next invalidateRelatedItems call.
     */
    fun isRelatedItemsValid(): Boolean {
        return shouldReloadRelatedItems.not()
    }


    inner class EndedVideoRelated {

        private var isRelatedEnabled = true

        /**
         * Disabling hides the overlay and stops the countdown. Enabling only sets the flag; the
         * overlay shows again on the next showEndVideoRelatedFiles call.
         */
        private fun setRelatedEnabled(value: Boolean) {
            isRelatedEnabled = value
            if (isRelatedEnabled.not()) {
                hideRelatedContainer()
                resetRelatedProgressbar()
            }
        }

        fun setEnabled(enable: Boolean) {
            setRelatedEnabled(enable)
        }

        /**
         * Each call replaces the earlier click listeners. The first tile replays the current file
         * and the second plays the next one through the listener. The third and fourth tiles read
         * relatedFiles[1] and relatedFiles[2], so clicks on them need lists of at least two and
         * three items. Each tile click hides the overlay and invalidates the items before the
         * listener acts.
         */
        fun setup(relatedFiles: List<File>) {
            relatedContainerBinding?.relatedFirstFile?.setOnClickListener {
                hideRelatedContainer()
                invalidateRelatedItems()
                relatedListener?.run {
                    showPlayerController()
                    playAgain()
                }
            }
            relatedContainerBinding?.relatedSecondFile?.setOnClickListener {
                hideRelatedContainer()
                invalidateRelatedItems()
                relatedListener?.run {
                    showPlayerController()
                    playNextFile()
                }
            }
            relatedContainerBinding?.relatedThirdFile?.setOnClickListener {
                hideRelatedContainer()
                invalidateRelatedItems()
                relatedListener?.run {
                    showPlayerController()
                    // A file with a null id is skipped, and the controller stays shown with
                    // nothing new playing.
                    relatedFiles[1].id?.let { playFileId(it) }
                }
            }
            relatedContainerBinding?.relatedFourthFile?.setOnClickListener {
                hideRelatedContainer()
                invalidateRelatedItems()
                relatedListener?.run {
                    showPlayerController()
                    relatedFiles[2].id?.let { playFileId(it) }
                }
            }
            // The quiz button leaves the overlay and the countdown as they are.
            relatedContainerBinding?.btnQuiz?.setOnClickListener {
                relatedListener?.quizClicked()
            }
        }

        fun showEndVideoRelatedFiles() {
            if (isRelatedEnabled.not()) return
            showRelatedContainer()
            relatedContainerBinding?.circularProgressBar?.run {
                progress = 0f
                progressMax = 100f
                // The ring fills from 0 to 100 over 8000 ms. When it reaches exactly 100, the
                // listener below hides the overlay, invalidates the items and plays the next file.
                // Invalidating nulls the listener, so it fires once per showing.
                setProgressWithAnimation(100f, 8000)
                progressBarColorStart = R.color.colorPrimary
                progressBarColorEnd = R.color.colorPrimaryDark
                progressBarColorDirection = CircularProgressBar.GradientDirection.RIGHT_TO_LEFT
                onProgressChangeListener = { progress ->
                    if (progress == 100f) {
                        hideRelatedContainer()
                        invalidateRelatedItems()
                        relatedListener?.playNextFile()
                    }
                }
            }
        }

        fun showRelatedContainer() {
            relatedContainerBinding?.root?.makeVisible()
        }

        /**
         * Every hide also asks the listener to show the player controller, so each close path
         * restores the controls.
         */
        fun hideRelatedContainer() {
            relatedContainerBinding?.root?.makeGone()
            relatedListener?.showPlayerController()
        }

        fun resetRelatedProgressbar() {
            relatedContainerBinding?.circularProgressBar?.run {
                progress = 0f
                onProgressChangeListener = null
            }
        }
    }

    inner class BottomSheetRelated {

        /**
         * Resolved on first access. It stays null when the container or its bottomSheet view is
         * missing, and every state read or write through it then does nothing.
         */
        internal val bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? by lazy {
            bottomSheetContainer?.bottomSheet?.let {
                BottomSheetBehavior.from(it)
            }
        }

        private var isRelatedEnabled = true

        /**
         * makeDisable checks the flag and returns at once when it is false, so this call has no
         * effect on the views. setEnabled(false) hides the sheet and the peek holder itself.
         */
        private fun setRelatedEnabled(value: Boolean) {
            isRelatedEnabled = value
            if (isRelatedEnabled.not()) makeDisable()
        }

        fun setEnabled(enable: Boolean) {
            setRelatedEnabled(enable)
            if (enable.not()) {
                bottomSheetContainer?.bottomSheet?.makeGone()
                peekHeightHolder?.makeGone()
            }
        }

        /**
         * Shows the sheet collapsed and asks the listener for related files. It does nothing while
         * the sheet is disabled.
         */
        fun makeReady() {
            if (isRelatedEnabled.not()) return
            bottomSheetContainer?.bottomSheet?.makeVisible()
            peekHeightHolder?.makeVisible()
            bottomSheetBehavior?.state = STATE_COLLAPSED
            relatedListener?.requestRelatedFiles()
        }

        fun makeDisable() {
            if (isRelatedEnabled.not()) return
            bottomSheetContainer?.bottomSheet?.makeGone()
            peekHeightHolder?.makeGone()
            bottomSheetBehavior?.state = STATE_COLLAPSED
        }

        /**
         * Unlike makeReady, this keeps the sheet gone and shows only the peek-height holder.
         */
        fun makeEnable() {
            if (isRelatedEnabled.not()) return
            bottomSheetContainer?.bottomSheet?.makeGone()
            peekHeightHolder?.makeVisible()
            bottomSheetBehavior?.state = STATE_COLLAPSED
        }

        /**
         * Each call adds another BottomSheetCallback, which passes every state change on to the
         * listener. The behavior is told to ignore the system gesture inset at the bottom.
         */
        fun setup(relatedFiles: List<File>) {
            if (isRelatedEnabled.not()) return
            bottomSheetContainer?.bottomSheet?.makeVisible()
            peekHeightHolder?.makeVisible()
            bottomSheetBehavior?.let {
                it.setGestureInsetBottomIgnored(true)
                it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        relatedListener?.onBottomSheetStateChanged(newState)
                    }
                })
            }
            // The arrow switches between expanded and collapsed. Any state other than expanded,
            // such as dragging, goes to expanded.
            bottomSheetContainer?.bottomSheetUpArrow?.setOnClickListener {
                if (bottomSheetBehavior?.state == STATE_EXPANDED)
                    bottomSheetBehavior?.state = STATE_COLLAPSED
                else
                    bottomSheetBehavior?.state = STATE_EXPANDED
            }

            // A new adapter is made on each setup call. A tap starts playback only while the sheet
            // is fully expanded, so taps on a collapsed sheet are ignored. Items with a null
            // fileId are also ignored.
            val relatedFilesAdapter by lazy {
                RelatedFilesAdapter {
                    val fileId = it.fileId ?: return@RelatedFilesAdapter
                    if (bottomSheetBehavior?.state == STATE_EXPANDED) {
                        invalidateRelatedItems()
                        relatedListener?.playFileId(fileId)
                    }
                }
            }

            bottomSheetContainer?.run {
                recylerRelatedBottomSheet?.run {
                    adapter = relatedFilesAdapter
                    // The list scrolls horizontally, and scrollToPosition(0) starts the new data
                    // at its first item.
                    layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                    hasFixedSize()
                    scrollToPosition(0)
                }
            }
            relatedFilesAdapter.swapData(relatedFiles)
        }

        /*--------------------- Helper methods -------------------------------*/

        fun isExpanded(): Boolean {
            return bottomSheetBehavior?.state == STATE_EXPANDED
        }

        fun isCollapsed(): Boolean {
            return bottomSheetBehavior?.state == STATE_COLLAPSED
        }

        /**
         * Connects the player's controller visibility to the sheet. It only has an effect while
         * the sheet is enabled.
         */
        fun setControllerVisibilityListener(exoPlayerView: PlayerView?) {
            exoPlayerView?.setControllerVisibilityListener(ExoControllerListener())
        }

        inner class ExoControllerListener : PlayerView.ControllerVisibilityListener {
            override fun onVisibilityChanged(visibility: Int) {
                if (isRelatedEnabled.not()) return
                PlayerLogger.d("ExoControllerListener.onVisibilityChange: ${bottomSheetBehavior?.state}")
                // When the controls appear, the sheet is shown and an expanded sheet is collapsed.
                // When they hide, only a collapsed sheet is made gone; a sheet that is expanded or
                // moving stays visible.
                if (visibility == View.VISIBLE) {
                    bottomSheetContainer?.bottomSheet?.makeVisible()
                    if (isExpanded()) bottomSheetBehavior?.state = STATE_COLLAPSED
                } else {
                    if (bottomSheetBehavior?.state == STATE_COLLAPSED) {
                        bottomSheetContainer?.bottomSheet?.run {
                            this.visibility =
                                if (bottomSheetBehavior?.state == STATE_COLLAPSED) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}

/*
 * Turns touch input and option taps on the new player into completed interactive actions.
 * setupGestureAction tags each spot with its action's gesture type and builds an
 * InteractiveGesture detector; touch events then go to that detector, and onTouch returns false
 * until setup has run. Each recognized gesture made during loopback time is appended to a queue
 * with its spot indices and a timestamp. After every append, all configured actions are checked
 * against the recent queue entries. A match clears the queue and reports the action, while
 * setupOptionAction instead lets the user pick an action from a list.
 */
package com.tallenex.digitoon.presentation.newplayer.core.interactive

import android.util.Log
import android.view.MotionEvent
import com.tallenex.digitoon.data.model.GestureType
import com.tallenex.digitoon.data.model.InteractiveAction
import com.tallenex.digitoon.data.model.InteractiveDetail
import com.tallenex.digitoon.data.model.Spot
import com.tallenex.digitoon.databinding.ActivityNewPlayerBinding
import com.tallenex.digitoon.presentation.newplayer.core.interactive.adapter.OptionAdapter
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible

/**
 * Reports results only through actionCompleted, from both the gesture path and the option list;
 * isInLoopbackTime is polled on every detected gesture.
 */
class InteractiveManager(
    val interactiveDetail: InteractiveDetail,
    val isInLoopbackTime: () -> Boolean,
    val actionCompleted: (InteractiveAction) -> Unit
) {

    companion object {
        /**
         * Queue entries older than this many milliseconds are ignored during matching, but they
         * stay in the queue until an action completes.
         */
        const val ACTION_SEQUENCE_TIMEOUT_MS = 8000
    }

    private var interactiveGesture: InteractiveGesture? = null
    /**
     * Each entry holds the gesture type, the spot indices it touched and the wall-clock time in
     * milliseconds; nothing removes entries except completed().
     */
    private val userActionQueue = mutableListOf<Triple<GestureType, List<Int>, Long>>()

    //region gesture

    fun setupGestureAction(
        screenWidth: Int, screenHeight: Int,
        videoWidth: Int, videoHeight: Int
    ) {
        // Copies the action's gesture type onto its spots so that handleGestures can find a spot
        // by type; spots of COMPLEX actions keep the types they already carry.
        interactiveDetail.actions?.forEach { action ->
            if (action.gestureType != GestureType.COMPLEX) {
                action.spots?.forEach {
                    it.type = action.gestureType
                }
            }
        }
        // Calling setup again replaces the detector, and the spots of the shared interactiveDetail
        // are tagged again.
        interactiveGesture = InteractiveGesture(
            screenWidth, screenHeight, videoWidth, videoHeight, object : InteractiveGesture.GestureCallback {
                override fun onTap(spot: Int) {
                    Log.d("onGesture", "onTap Gesture detected. Got: $spot.")
                    // Gestures outside loopback time are dropped before they reach the queue, so
                    // they can never count toward a match.
                    if (!isInLoopbackTime()) {
                        Log.d("onGesture", "Not in a loopback time. dismissed.")
                        return
                    }
                    handleGestures(GestureType.TAP, spot)
                }

                override fun onConcurrentTap(spots: List<Int>) {
                    Log.d("onGesture", "onConcurrentTap Gesture detected. Got: $spots.")
                    if (!isInLoopbackTime()) {
                        Log.d("onGesture", "Not in a loopback time. dismissed.")
                        return
                    }
                    handleGestures(GestureType.CONCURRENT_TAP, *spots.toIntArray())
                }

                override fun onDrag(startSpot: Int, endSpot: Int) {
                    Log.d("onGesture", "onDrag Gesture detected. Got: $startSpot, $endSpot.")
                    if (!isInLoopbackTime()) {
                        Log.d("onGesture", "Not in a loopback time. dismissed.")
                        return
                    }
                    handleGestures(GestureType.DRAG, startSpot, endSpot)
                }

                override fun onConcurrentDrag(startSpots: List<Int>, endSpots: List<Int>) {
                    Log.d("onGesture", "onConcurrentDrag Gesture detected. Got: $startSpots, $endSpots.")
                    if (!isInLoopbackTime()) {
                        Log.d("onGesture", "Not in a loopback time. dismissed.")
                        return
                    }
                    // Pairs starts with ends, so starts [1, 2] and ends [5, 6] become [1, 5, 2,
                    // 6]; zip drops any extra entries of the longer list.
                    val zipped = startSpots.zip(endSpots) { start, end -> listOf(start, end) }
                    handleGestures(
                        GestureType.CONCURRENT_DRAG,
                        *zipped.flatten().toIntArray()
                    )
                }

                override fun onPress(spot: Int) {
                    Log.d("onGesture", "onPress Gesture detected. Got: $spot.")
                    if (!isInLoopbackTime()) {
                        Log.d("onGesture", "Not in a loopback time. dismissed.")
                        return
                    }
                    handleGestures(GestureType.PRESS, spot)
                }

                override fun onConcurrentPress(spots: List<Int>) {
                    Log.d("onGesture", "onConcurrentPress Gesture detected. Got: $spots.")
                    if (!isInLoopbackTime()) {
                        Log.d("onGesture", "Not in a loopback time. dismissed.")
                        return
                    }
                    handleGestures(GestureType.CONCURRENT_PRESS, *spots.toIntArray())
                }
            }
        )
    }


    private fun handleGestures(userGestureType: GestureType, vararg spots: Int) {
        // With no actions configured, the gesture is not even queued.
        if (interactiveDetail.actions.isNullOrEmpty()) return
        val now = System.currentTimeMillis()
        userActionQueue.add(Triple(userGestureType, spots.toList(), now))

        // The same queue is checked against every action in turn; once one completes, the queue is
        // empty, so isSpotMatches rejects the remaining actions for this gesture.
        interactiveDetail.actions?.forEach { action ->
            when (action.gestureType) {
                GestureType.COMPLEX -> {
                    // A COMPLEX action completes only when each of its spots is matched by recent
                    // gestures of that spot's own type; the order between the steps is not
                    // checked.
                    val validSteps = mutableListOf<Boolean>()
                    for (spot in action.spots.orEmpty()) {
                        val gestureType = spot.type ?: return
                        val valid = validateSpotWithUserSpot(gestureType, spot)
                        validSteps.add(valid)
                    }

                    if (validSteps.all { it }) completed(action)
                }
                userGestureType -> {
                    // firstOrNull gives null when no spot carries the user's gesture type, so the
                    // elvis covers that as well as a null spots list.
                    val spot = action.spots?.firstOrNull { it.type == userGestureType } ?: return
                    // The elvis never fires here, because this branch is only reached when
                    // gestureType equals the non-null userGestureType.
                    val valid = validateSpotWithUserSpot(action.gestureType ?: return, spot)
                    if (valid) completed(action)
                }
                else -> {}
            }
        }
    }

    private fun completed(action: InteractiveAction) {
        // Cleared before the callback so the next gesture sequence starts from an empty queue.
        userActionQueue.clear()
        actionCompleted(action)
    }

    // Only recent user gestures of the same type are compared against the spot
    private fun validateSpotWithUserSpot(
        gestureType: GestureType,
        spot: Spot
    ): Boolean {
        // For TAP with count 3, the last 3 recent TAP indices are taken; a needed size of 0 yields
        // no user spots, so the match fails.
        val neededSpotSize = calcNeededSpotSize(gestureType, spot)

        return isSpotMatches(
            gestureType = gestureType,
            userSpots = userActionQueue
                .filter { it.first == gestureType }
                .filter { (System.currentTimeMillis() - it.third) <= ACTION_SEQUENCE_TIMEOUT_MS }
                .flatMap { it.second }
                .takeLast(neededSpotSize),
            spot = spot,
            neededSpotSize = neededSpotSize
        )
    }

    /**
     * For a DRAG spot with index [2, 7] and count 1, the needed size is 1 × 2 = 2, one start and
     * one end index; other gesture types need 0.
     */
    private fun calcNeededSpotSize(gestureType: GestureType, spot: Spot): Int {
        return when (gestureType) {
            GestureType.TAP,
            GestureType.PRESS -> spot.count ?: 0

            GestureType.CONCURRENT_TAP,
            GestureType.CONCURRENT_PRESS,
            GestureType.DRAG,
            GestureType.CONCURRENT_DRAG -> {
                val indexSize = spot.index?.size ?: 0
                val countSize = spot.count ?: 0
                countSize * indexSize
            }
            else -> 0
        }
    }

    private fun isSpotMatches(
        gestureType: GestureType,
        userSpots: List<Int>,
        spot: Spot,
        neededSpotSize: Int
    ): Boolean {
        // Also rejects any spot whose needed size is 0, because takeLast(0) is empty.
        if (spot.index.isNullOrEmpty() || userSpots.isEmpty()) return false

        when (gestureType) {
            GestureType.TAP,
            GestureType.PRESS -> {
                // With index [4, 5] and count 2, the flat list is [4, 5, 4, 5]; the last two user
                // taps [5, 5] give min(2, 2) = 2, which equals count and matches.
                val flatIndices = mutableListOf<Int>()
                repeat(spot.count ?: 0) {
                    flatIndices.addAll(spot.index ?: emptyList())
                }
                if (findDuplicatesSize(userSpots, flatIndices) != (spot.count ?: Int.MAX_VALUE)) return false
            }

            GestureType.CONCURRENT_TAP,
            GestureType.CONCURRENT_PRESS -> {
                val indices = spot.index ?: emptyList()
                // Each user spot that is any of the indices counts, so with index [1, 2] and count
                // 1 the user spots [1, 1] count 2 and match as well.
                if (findOccurringSize(userSpots, indices) != neededSpotSize) return false
            }

            GestureType.DRAG,
            GestureType.CONCURRENT_DRAG -> {
                var allMatch = true
                repeat(spot.count ?: 0) {
                    spot.index ?: return false
                    // The same comparison runs count times, so a single result decides it; it
                    // counts the indices, repeated count times, found in the user spots, capped at
                    // how often each occurs on both sides.
                    if (findDuplicatesSize(List(spot.count ?: 0) { spot.index!! }.flatten(), userSpots) != neededSpotSize) {
                        allMatch = false
                    }
                }
                if (!allMatch) return false
            }

            else -> return false
        }

        return true
    }

    /**
     * Size of the multiset intersection: a = [1, 1, 2] and b = [1, 3] give min(2, 1) = 1.
     */
    fun findDuplicatesSize(a: List<Int>, b: List<Int>): Int {
        var total = 0
        for (num in a.intersect(b.toSet())) {
            val countA = a.count { it == num }
            val countB = b.count { it == num }
            total += minOf(countA, countB)
        }
        return total
    }

    /**
     * Duplicates in haystack each count, while duplicates in needle do not add to the result.
     */
    fun findOccurringSize(haystack: List<Int>, needle: List<Int>): Int = haystack.count { it in needle }

    //endregion

    //region options

    fun setupOptionAction(binding: ActivityNewPlayerBinding) {
        // Unlike the gesture callbacks, this path does not check isInLoopbackTime.
        binding.interactiveOptionsContainer.makeVisible()
        binding.options.rvOptions.adapter =
            OptionAdapter(interactiveDetail.actions ?: emptyList()) {
                // The options are hidden before the chosen action is reported.
                binding.interactiveOptionsContainer.makeGone()
                actionCompleted(it)
            }
    }

    //endregion

    //region touch

    fun onTouch(event: MotionEvent) = interactiveGesture?.onTouchEvent(event) ?: false

    //endregion
}

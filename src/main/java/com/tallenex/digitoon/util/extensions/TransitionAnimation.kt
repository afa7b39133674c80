/*
 * Names the screen transition styles, including a choice for no animation.
 */
package com.tallenex.digitoon.util.extensions

enum class TransitionAnimation {
    FADE,
    SLIDE_UP,
    SLIDE_IN,
    NO_ANIMATION,
}

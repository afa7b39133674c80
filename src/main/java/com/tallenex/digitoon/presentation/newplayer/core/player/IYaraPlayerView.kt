/*
 * Adds four more optional slots to the base player view: a peek-height holder and the reply,
 * skip-to and show-grid action images, each null until a subclass assigns it.
 */
package com.tallenex.digitoon.presentation.newplayer.core.player

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

abstract class IYaraPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : IBaseYaraPlayerView(context, attrs, defStyleAttr) {
    open var peekHeightHolder: RelativeLayout? = null
    open var exoReplyAction: ImageView? = null
    open var exoSkipToAction: ImageView? = null
    open var exoShowGrid: ImageView? = null
}

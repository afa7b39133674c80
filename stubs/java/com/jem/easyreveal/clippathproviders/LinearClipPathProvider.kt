/*
 * Stand-in for com.jem.easyreveal.clippathproviders.LinearClipPathProvider (the EasyReveal library;
 * only on JitPack, not served by Maven Central): reveals a view as a band that grows across it from
 * one side. Kotlin, because the app passes `direction` as a named argument.
 */
package com.jem.easyreveal.clippathproviders

import android.graphics.Path
import android.view.View

class LinearClipPathProvider(private val direction: Direction) : ClipPathProvider() {

    enum class Direction {
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT
    }

    override fun getPath(percent: Float, view: View): Path {
        val width = view.width.toFloat()
        val height = view.height.toFloat()
        val shown = width * percent / 100f
        val path = Path()
        when (direction) {
            Direction.LEFT_TO_RIGHT -> path.addRect(0f, 0f, shown, height, Path.Direction.CW)
            Direction.RIGHT_TO_LEFT ->
                path.addRect(width - shown, 0f, width, height, Path.Direction.CW)
        }
        return path
    }
}

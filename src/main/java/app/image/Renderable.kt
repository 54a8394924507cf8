package app.image

import android.graphics.Canvas

/**
 * Drawing contract. DelegatingDrawable of kind 0 forwards its draw calls here.
 */
interface Renderable {
    fun draw(canvas: Canvas)

    val timestamp: Long

    val width: Int

    val height: Int

    val isVisible: Boolean
}

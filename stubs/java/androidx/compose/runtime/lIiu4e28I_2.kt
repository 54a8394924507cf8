// Stand-in for Jetpack Compose's DrawScope.drawCircle with its defaults (not served here).
package androidx.compose.runtime

import nodes.DrawingScope

object lIiu4e28I_2 {
    @JvmStatic
    fun Ll丨1(scope: DrawingScope, color: Long, radius: Float, center: Long, defaults: Int) =
        scope.params.context.drawCircle(color.toInt(), radius)
}

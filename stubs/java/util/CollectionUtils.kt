// Stand-in for kotlin's coerceIn and Compose UI's lerp under the name the app's code calls.
package util

object CollectionUtils {
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
}

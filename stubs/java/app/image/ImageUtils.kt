// Stand-in for coil's Uri and Extras helpers (coil for Android is not served).
package app.image

import image.request.ExtraKey
import image.request.Options

object ImageUtils {
    /** The path's segments, without empty ones: "/android_asset/a.png" gives [android_asset, a.png]. */
    fun pathSegments(data: ResourceKey): List<String> = data.secondary.split('/').filter { it.isNotEmpty() }

    /** The path of a file URI or of a plain path; null for other schemes. */
    fun filePath(data: ResourceKey): String? =
        data.secondary.takeIf { data.tertiary == null || data.tertiary == "" || data.tertiary == "file" }

    @Suppress("UNCHECKED_CAST")
    fun <T> getOption(options: Options, key: ExtraKey<T>): T = (options.extras.data[key] as T?) ?: key.default
}

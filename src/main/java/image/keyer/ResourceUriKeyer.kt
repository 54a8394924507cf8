package image.keyer

import android.content.ContentResolver
import android.content.res.Configuration
import app.image.ResourceKey
import image.request.Options

internal class ResourceUriKeyer(private val kind: Int) : Keyer {
    /**
     * Kind 0 keys only android.resource data and returns null for other schemes; other kinds use
     * primary unchanged.
     */
    override fun key(data: Any, options: Options): String? = when (kind) {
        0 -> {
            data as ResourceKey
            // Resource keys include the night mode bits so that themed resources are cached separately.
            data.tertiary.takeIf { ContentResolver.SCHEME_ANDROID_RESOURCE == it }?.let {
                // With night mode on, this appends ":32", the UI_MODE_NIGHT_YES bits.
                data.toString() + ":" +
                        (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            }
        }
        else -> (data as ResourceKey).primary
    }
}

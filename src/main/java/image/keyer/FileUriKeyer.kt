package image.keyer

import android.content.ContentResolver
import app.image.ImageUtils
import app.image.ResourceKey
import image.request.HexTables
import image.request.Options
import okio.Path.Companion.toPath

internal class FileUriKeyer : Keyer {

    override fun key(data: Any, options: Options): String? {
        data as ResourceKey
        // Only a null or file scheme with a path can be keyed; everything else returns null.
        if (data.tertiary == null || data.tertiary == ContentResolver.SCHEME_FILE) {
            val path = data.secondary
            if (path != null) {
                var isFile = true
                // File URIs pointing into the asset folder are not treated as plain files.
                if (data.tertiary == ContentResolver.SCHEME_FILE) {
                    isFile = ImageUtils.pathSegments(data).firstOrNull() != "android_asset"
                }

                // Include the last updated timestamp in the key if it is enabled.
                if (isFile && ImageUtils.getOption(options, HexTables.lastModifiedInKey)) {
                    // Key is "<data>-<millis>"; a null timestamp gives "<data>-null", and a
                    // missing file makes metadata throw.
                    return ImageUtils.filePath(data)?.let {
                        options.fileSystem.metadata(it.toPath()).lastModifiedAtMillis.let { time -> "$data-$time" }
                    }
                }
            }
        }
        return null
    }
}

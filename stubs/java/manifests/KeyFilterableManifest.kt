// Stand-in for media3's ParsingLoadable.Parser and FilterableManifest (AARs not served here).
package manifests

import android.net.Uri
import java.io.InputStream

interface KeyFilterableManifest {
    fun filterByKeys(keys: List<*>): Any
}

interface PlaylistParser {
    fun fetchPlaylist(uri: Uri, input: InputStream): Any?
}

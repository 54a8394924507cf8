// Stand-in for media3's ParsingLoadable.Parser and FilterableManifest (AARs not served here).
package manifests

import android.net.Uri
import datasource.SourceInputStream

interface KeyFilterableManifest {
    fun filterByKeys(keys: List<*>): Any
}

interface PlaylistParser {
    fun fetchPlaylist(uri: Uri, input: SourceInputStream): Any?
}

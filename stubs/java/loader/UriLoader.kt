// Stand-in for a library's loader of an address (not served here): whether a load waits, the load and its end.
package loader

import android.net.Uri

interface UriLoader {
    var isPending: Boolean
    fun load(uri: Uri)
    fun complete(success: Boolean)
}

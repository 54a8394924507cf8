// Stand-in for coil's Keyer (coil for Android is not served): turns a request's data into its memory cache key.
package image.keyer

import image.request.Options

interface Keyer {
    fun key(data: Any, options: Options): String?
}

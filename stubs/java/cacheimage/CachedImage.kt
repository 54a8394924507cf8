// Stand-in for coil's cached image (coil for Android is not served here).
package cacheimage

import android.graphics.Bitmap

class CachedImage(val bitmap: Bitmap)

// Stand-in for coil's Options (coil for Android is not served): what a keyer or decoder is told about a request.
package image.request

import android.content.Context
import app.image.Extras
import okio.FileSystem

class Options(val context: Context, val fileSystem: FileSystem, val extras: Extras = Extras.EMPTY)

// Stand-in for coil's SingletonImageLoader under the name the app's code uses.
package shared

import android.content.Context

object ImageLoaders {
    @JvmStatic
    fun get(context: Context): Any = context.applicationContext
}

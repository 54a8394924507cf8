// Stand-in for AndroidX emoji2's DefaultEmojiCompatConfig (an AAR not served here): the font-request
// config of the system's emoji font provider.
package fontconfig

import android.content.Context
import net.zalrorix.ShutdownLoaderCallback

interface MetadataLoader {
    fun load(callback: ShutdownLoaderCallback)
}

class FontConfig(val loader: MetadataLoader)

object FontConfigFactory {
    /** Null: this host has no downloadable emoji font provider installed. */
    fun create(context: Context): FontConfig? =
        if (context.packageManager.queryIntentContentProviders(android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).isEmpty()) null
        else FontConfig(net.zalrorix.FontMetadataLoader())
}

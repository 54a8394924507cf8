// Stand-in for AndroidX core's ContextCompat.getDrawable (an AAR not served here), under the name the
// app's code calls: the context's drawable of the id.
package drawable

import android.content.Context
import android.graphics.drawable.Drawable

object DrawableLoader {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = context.getDrawable(id)
}

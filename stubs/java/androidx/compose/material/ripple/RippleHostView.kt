// Stand-in for Compose material's RippleHostView (Compose for Android is not served here): a view that
// redraws its ripple when told.
package androidx.compose.material.ripple

import android.content.Context
import android.view.View

class RippleHostView(context: Context) : View(context) {
    companion object {
        @JvmStatic
        fun IL1Iii(view: RippleHostView) = view.invalidate()
    }
}

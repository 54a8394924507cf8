package dialogs

import android.app.Dialog
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/** The loading dialog a screen shows while it waits. */
object LoadingDialogs {
    val shown = WeakHashMap<Fragment, Dialog>()

    fun dismiss(fragment: Fragment) {
        shown.remove(fragment)?.dismiss()
    }
}

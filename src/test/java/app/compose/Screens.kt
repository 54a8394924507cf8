package app.compose

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import org.robolectric.Robolectric
import org.robolectric.Shadows
import android.os.Looper

/** Shows [content] in a ComposeView of a started activity and returns the view. */
fun compose(content: Function2<*, *, *>): ComposeView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val view = ComposeView(activity)
    activity.setContentView(view)
    view.setContent(content)
    idle()
    return view
}

fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idle()

/** The texts shown under [view], in order. */
fun texts(view: View): List<String> =
    if (view is TextView) listOf(view.text.toString())
    else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else emptyList()

/** Clicks the nearest clickable view holding the text [text]. */
fun click(view: View, text: String) {
    var target: View = find(view, text) ?: throw AssertionError("no text $text in ${texts(view)}")
    while (!target.hasOnClickListeners()) target = target.parent as View
    target.performClick()
    idle()
}

private fun find(view: View, text: String): View? =
    if (view is TextView && view.text.toString() == text) view
    else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else null

package loading

/** A view holder that shows how far the download of its image has come. */
interface LoadingTarget

/** A loading target that shows the progress as text only. */
interface LabelLoadingTarget : LoadingTarget {
    val label: android.widget.TextView
}

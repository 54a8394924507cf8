package popup

import app.ui.holder.ScrollViewHolder

/** A screen that shows a popup of scrolling text: [holder] holds the popup's views. */
interface PopupHost {
    val holder: Lazy<ScrollViewHolder>
}

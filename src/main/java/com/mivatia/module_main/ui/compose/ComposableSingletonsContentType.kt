package com.mivatia.module_main.ui.compose

/** Lambda for the items() contentType parameter. */
internal class ComposableSingletonsContentType(
  private val contentType: (Int) -> Any?,
  private val items: List<Int>,
) : (Int) -> Any? {
  /**
   * Looks up the item at the index first, so the index must be within items.
   */
  override fun invoke(index: Int): Any? = contentType(items[index])
}

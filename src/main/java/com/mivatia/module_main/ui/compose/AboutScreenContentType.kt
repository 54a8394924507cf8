package com.mivatia.module_main.ui.compose

/** Lambda for the items() contentType parameter. */
internal class AboutScreenContentType(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  /**
   * Looks up the item at the index first, so the index must be within items.
   */
  override fun invoke(index: Int): Any? = contentType(items[index])
}

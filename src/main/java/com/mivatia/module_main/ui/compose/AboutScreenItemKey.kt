package com.mivatia.module_main.ui.compose

/** Lambda for the items() key parameter. */
internal class AboutScreenItemKey(
  private val key: (Any?) -> Any,
  private val items: List<Any?>,
) : (Int) -> Any {
  /**
   * Resolves the index to its item before calling key; an out-of-range index throws.
   */
  override fun invoke(index: Int): Any = key(items[index])
}

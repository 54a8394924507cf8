package com.mivatia.module_main.ui.compose

/** Lambda for the items() key parameter. */
internal class ComposableSingletonsItemKey(
  private val key: (Int) -> Any,
  private val items: List<Int>,
) : (Int) -> Any {
  /**
   * Looks up the item at the index before calling key; an out-of-range index throws.
   */
  override fun invoke(index: Int): Any = key(items[index])
}

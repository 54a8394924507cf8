package com.mivatia.module_main.ui.compose

/** Lambda for items() that returns null for every item. */
internal class ComposableSingletonsNullKey : (Any?) -> Nothing? {
  /**
   * Every item maps to null, whatever its value or type.
   */
  override fun invoke(item: Any?): Nothing? = null

  companion object {
    @JvmField
    val INSTANCE = ComposableSingletonsNullKey()
  }
}

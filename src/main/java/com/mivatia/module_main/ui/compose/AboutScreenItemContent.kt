/*
 * Renders one lazy-list entry as a Card filled by CardContent's empty column. invoke merges
 * whether scope and index changed into the flags, then either skips to the group end or checks
 * items[index], emits the Card inside a replaceable group and closes it.
 */
package com.mivatia.module_main.ui.compose

import androidx.compose.foundation.lazy.IL1Iii_2
import androidx.compose.material3.Iu4e28Ii_2
import androidx.compose.runtime.LlLI1
import androidx.compose.runtime.Llu4e281_2

/** Lambda for the items() item content. */
internal class AboutScreenItemContent(
  private val items: List<Any?>,
) : (IL1Iii_2, Int, Llu4e281_2, Int) -> Unit {
  override fun invoke(
    scope: IL1Iii_2,
    index: Int,
    composer: Llu4e281_2,
    flags: Int
  ) {
    var dirty = flags
    if ((flags and 6) == 0) {
      dirty = dirty or (if ((composer as LlLI1).changed(scope)) 4 else 2)
    }
    if ((flags and 0x30) == 0) {
      dirty = dirty or (if ((composer as LlLI1).changed(index)) 32 else 16)
    }
    // With flags 0x80 and both arguments unchanged, dirty becomes 0x80|2|16 = 146, so a skipping
    // composer jumps to the group end.
    if ((dirty and 0x93) != 146 || !(composer as LlLI1).skipping) {
      // A non-null item fails the cast to the expected item type.
      if (items[index] != null) {
        throw ClassCastException()
      }
      val composerImpl = composer as LlLI1
      composerImpl.startReplaceableGroup(465000037)
      Iu4e28Ii_2.Card(
        null,
        null,
        null,
        null,
        null,
        composable.ComposableLambdas.rememberComposableLambda(825432063, CardContent(), composerImpl),
        composerImpl,
        196608,
        31
      )
      composerImpl.end(false)
    } else {
      (composer as LlLI1).skipToGroupEnd()
    }
  }
}

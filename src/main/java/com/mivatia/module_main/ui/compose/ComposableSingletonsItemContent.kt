/*
 * Renders each Int of items as a Card with a border whose content, built by NumberCardContent,
 * shows the number as text. invoke folds scope and index changes into the flags, then either skips
 * or reads items[index], builds the border brush and shape and emits the Card inside a replaceable
 * group.
 */
package com.mivatia.module_main.ui.compose

import Lu4e28lLLL.Ilil_2
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.lazy.IL1Iii_2
import androidx.compose.material3.Iu4e28Ii_2
import androidx.compose.runtime.LlLI1
import androidx.compose.runtime.Llu4e281_2
import iIilII1.iIlLiL_2
import iIilII1.lu4e28liiI1_2

/** Lambda for the items() item content. */
internal class ComposableSingletonsItemContent(
  private val items: List<Int>,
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
    if ((dirty and 0x93) != 146 || !(composer as LlLI1).skipping) {
      // An index outside items throws IndexOutOfBoundsException from List.get.
      val value = items[index]
      val composerImpl = composer as LlLI1
      composerImpl.startReplaceableGroup(-963162960)
      val borderColor = iIlLiL_2.I1I
      val borderShape = Ilil_2.IL1Iii(999)
      val borderBrush = lu4e28liiI1_2(borderColor)
      // The border modifier has width 1 and uses the brush and shape built just above.
      Iu4e28Ii_2.Card(
        BorderModifierNodeElement(1, borderBrush, borderShape),
        null,
        null,
        null,
        null,
        composable.ComposableLambdas.rememberComposableLambda(-25190019, NumberCardContent(value), composerImpl),
        composerImpl,
        196608,
        30
      )
      // Pairs with the group opened above; the skip branch opens none.
      composerImpl.end(false)
    } else {
      (composer as LlLI1).skipToGroupEnd()
    }
  }
}

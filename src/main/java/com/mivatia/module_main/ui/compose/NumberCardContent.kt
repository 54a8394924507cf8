package com.mivatia.module_main.ui.compose

import androidx.compose.foundation.layout.Lil_2
import androidx.compose.foundation.layout.lIu4e28lii_2
import androidx.compose.foundation.layout.lu4e28Li1LL_2
import androidx.compose.material3.Iu4e28_2
import androidx.compose.runtime.LlLI1
import androidx.compose.runtime.Llu4e281_2
import node.NodeOps
import node.NodeUpdates

/** Card content: a column showing [value] as text followed by a spacer. */
internal class NumberCardContent(val value: Int) : (lIu4e28lii_2, Llu4e281_2, Int) -> Unit {

  override fun invoke(
    it: lIu4e28lii_2,
    composer: Llu4e281_2,
    flags: Int
  ) {
    // 0x51 keeps bits 1, 16 and 64; only a result of 16 plus the composer check takes the first
    // branch.
    if ((flags and 0x51) == 16 && (composer as LlLI1).skipping) {
      (composer as LlLI1).skipToGroupEnd()
    } else {
      val modifier = layoutui.EmptyModifier.INSTANCE
      val arrangement = lu4e28Li1LL_2.IL1Iii
      val layoutPolicy = Lil_2.columnMeasurePolicy(composer)
      val composerImpl = composer as LlLI1
      val keyHash = composerImpl.compoundKeyHash
      val localMap = composerImpl.currentCompositionLocalMap
      val materialized = layoutui.ModifierMaterializer.materialize(composer, modifier)
      val nodeFactory = NodeOps.CONSTRUCTOR
      composerImpl.startReusableNode()
      // When inserting, a node is created from nodeFactory; otherwise the other composer path
      // runs.
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      androidx.compose.runtime.llu4e28L1ii_2.set(NodeOps.SET_MEASURE_POLICY, composer, layoutPolicy)
      androidx.compose.runtime.llu4e28L1ii_2.set(NodeOps.SET_LOCAL_MAP, composer, localMap)
      val setKeyHash = NodeOps.SET_KEY_HASH
      // The key hash is rewritten when inserting or when the stored rememberedValue() differs from keyHash.
      if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
        NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
      }
      androidx.compose.runtime.llu4e28L1ii_2.set(NodeOps.SET_MODIFIER, composer, materialized)
      // Shows value in decimal, so 42 displays as "42" and -5 as "-5".
      Iu4e28_2.Text(value.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      composerImpl.end(true)
      // The spacer is emitted after end(true), using the same base modifier with 10.
      androidx.compose.foundation.layout.ILil_2.Spacer(
        composer,
        androidx.compose.foundation.layout.ILil_2.height(modifier, 10)
      )
    }
  }
}

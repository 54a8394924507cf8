package com.mivatia.module_main.ui.compose

import androidx.compose.foundation.layout.Lil_2
import androidx.compose.foundation.layout.lIu4e28lii_2
import androidx.compose.foundation.layout.lu4e28Li1LL_2
import androidx.compose.runtime.LlLI1
import androidx.compose.runtime.Llu4e281_2
import node.NodeOps
import node.NodeUpdates

/** Card content: an empty column node. */
internal class CardContent : (lIu4e28lii_2, Llu4e281_2, Int) -> Unit {
  override fun invoke(
    it: lIu4e28lii_2,
    composer: Llu4e281_2,
    flags: Int
  ) {
    // 0x51 keeps bits 1, 16 and 64; a result of 16 means only bit 16 of those is set.
    if ((flags and 0x51) == 16) {
      val composerImpl = composer as LlLI1
      if (composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        return
      }
    }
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
    // The key hash is written when inserting or when rememberedValue() differs from keyHash, for example a
    // stored 7 against a current 9.
    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
      NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
    }
    androidx.compose.runtime.llu4e28L1ii_2.set(NodeOps.SET_MODIFIER, composer, materialized)
    composerImpl.end(true)
  }
}

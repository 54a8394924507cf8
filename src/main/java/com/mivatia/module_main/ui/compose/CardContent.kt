package com.mivatia.module_main.ui.compose

import I1IILIIL.Lu4e281u4e281u4e28I_2
import I1IILIIL.u4e28lu4e28_2
import androidx.compose.foundation.layout.Lil_2
import androidx.compose.foundation.layout.lIu4e28lii_2
import androidx.compose.foundation.layout.lu4e28Li1LL_2
import androidx.compose.runtime.LlLI1
import androidx.compose.runtime.Llu4e281_2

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
      if (composerImpl.丨丨丨1丨()) {
        composerImpl.丨丨丨丨()
        return
      }
    }
    val modifier = lu4e28liiI1.Llu4e281_2.ILil
    val arrangement = lu4e28Li1LL_2.IL1Iii
    val layoutPolicy = Lil_2.IL1Iii(composer)
    val composerImpl = composer as LlLI1
    val keyHash = composerImpl.LlIl丨
    val localMap = composerImpl.lIi丨I()
    val materialized = lu4e28liiI1.IL1Iii_2.I丨L(composer, modifier)
    val nodeFactory = Lu4e281u4e281u4e28I_2.ILil
    composerImpl.ILL丨Ii()
    // When L11丨 is set, a node is created from nodeFactory; otherwise the other composer path
    // runs.
    if (composerImpl.L11丨) {
      composerImpl.Ll丨1(nodeFactory)
    } else {
      composerImpl.iiIIi丨11()
    }
    androidx.compose.runtime.llu4e28L1ii_2.LLL(Lu4e281u4e281u4e28I_2.Ilil, composer, layoutPolicy)
    androidx.compose.runtime.llu4e28L1ii_2.LLL(Lu4e281u4e281u4e28I_2.I丨L, composer, localMap)
    val setKeyHash = Lu4e281u4e281u4e28I_2.l丨Li1LL
    // The key hash is written when L11丨 is set or when L丨1l() differs from keyHash, for example a
    // stored 7 against a current 9.
    if (composerImpl.L11丨 || composerImpl.L丨1l() != keyHash) {
      u4e28lu4e28_2.丨lL(keyHash, composerImpl, keyHash, setKeyHash)
    }
    androidx.compose.runtime.llu4e28L1ii_2.LLL(Lu4e281u4e281u4e28I_2.I1I, composer, materialized)
    composerImpl.ll丨L1ii(true)
  }
}

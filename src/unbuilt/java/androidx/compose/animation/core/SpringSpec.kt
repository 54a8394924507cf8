package androidx.compose.animation.core

import androidx.appcompat.app.llliI_2
import androidx.appcompat.widget.Lli_2
import app.compose.modifier.MiscHelpers

class iI1iu4e28I_2(
    val startValue: Float,
    val endValue: Float,
    val vectorSource: Any?
) : u4e28lu4e28_2 {

    /**
     * Defaults are 1.0f and 1500.0f.
     */
    constructor(vectorSource: Any?) : this(1.0f, 1500.0f, vectorSource)

    override fun IL1Iii(holder: llliI_2): u4e28i1u4e281u4e28LL_2 {
        // Without a vectorSource no vector spec is passed on. Otherwise the source is converted
        // through holder.I11li1.
        val vectorSpec: ILu4e28u4e28l_2? = if (vectorSource == null) {
            null
        } else {
            (holder.I11li1 as (Any?) -> Any?).invoke(vectorSource) as ILu4e28u4e28l_2?
        }
        return Lli_2(startValue, endValue, vectorSpec)
    }

    override fun equals(other: Any?): Boolean {
        if (other is iI1iu4e28I_2) {
            val otherSpec = other
            return otherSpec.startValue == startValue &&
                otherSpec.endValue == endValue &&
                otherSpec.vectorSource == vectorSource
        }
        return false
    }

    /**
     * The source hash times 31 is combined with startValue, then the raw bits of endValue are
     * added.
     */
    override fun hashCode(): Int {
        val sourceHash = vectorSource?.hashCode() ?: 0
        val partialHash = MiscHelpers.hashFloat(
            sourceHash * 31, startValue, 31)
        val endBits = endValue.toBits()
        return partialHash + endBits
    }
}

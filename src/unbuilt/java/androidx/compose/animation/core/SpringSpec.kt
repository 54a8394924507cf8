package androidx.compose.animation.core

import androidx.appcompat.app.llliI_2
import androidx.appcompat.widget.Lli_2
import app.compose.modifier.MiscHelpers

class SpringSpec(
    val dampingRatio: Float,
    val stiffness: Float,
    val visibilityThreshold: Any?
) : u4e28lu4e28_2 {

    /**
     * Defaults are 1.0f and 1500.0f.
     */
    constructor(visibilityThreshold: Any?) : this(1.0f, 1500.0f, visibilityThreshold)

    override fun IL1Iii(holder: llliI_2): u4e28i1u4e281u4e28LL_2 {
        // Without a visibilityThreshold no vector spec is passed on. Otherwise it is converted
        // through holder.I11li1.
        val vectorSpec: ILu4e28u4e28l_2? = if (visibilityThreshold == null) {
            null
        } else {
            (holder.I11li1 as (Any?) -> Any?).invoke(visibilityThreshold) as ILu4e28u4e28l_2?
        }
        return Lli_2(dampingRatio, stiffness, vectorSpec)
    }

    override fun equals(other: Any?): Boolean {
        if (other is SpringSpec) {
            return other.dampingRatio == dampingRatio &&
                other.stiffness == stiffness &&
                other.visibilityThreshold == visibilityThreshold
        }
        return false
    }

    /**
     * The threshold hash times 31 is combined with dampingRatio, then the raw bits of stiffness are
     * added.
     */
    override fun hashCode(): Int {
        val thresholdHash = visibilityThreshold?.hashCode() ?: 0
        val partialHash = MiscHelpers.hashFloat(
            thresholdHash * 31, dampingRatio, 31)
        val stiffnessBits = stiffness.toBits()
        return partialHash + stiffnessBits
    }
}

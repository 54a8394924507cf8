/*
 * A modifier node that neither merges nor clears semantics, and fills each config it is given by
 * running its block.
 */
package semantics

import app.compose.modifier.SemanticsHolderNode
import nodes.ModifierNodeBase

class SemanticsPropertyAdapter(
    val block: (SemanticsConfig) -> Unit
) : ModifierNodeBase(), SemanticsHolderNode {
    override val isMergingSemantics: Boolean
        get() = false

    override val isClearingSemantics: Boolean
        get() = false

    override fun applyTo(config: SemanticsConfig) {
        block(config)
    }
}

/*
 * Forwards each FlingDelta to the block, wrapped in an Iu4e28iL together with 10 and the host.
 */
package app.animation.gesture

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.Iu4e28iL

class ItemCollector(
    private val block: ItemBlock,
    private val host: GestureHost,
) : suspend (FlingDelta) -> Unit {
    override suspend fun invoke(item: FlingDelta) {
        block.invoke(Iu4e28iL(item, 10, host))
    }
}

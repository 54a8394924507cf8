/*
 * Acts as a two-argument composable body: called with a composer and a changed-bits value, it
 * branches on switchId and makes one render call, casting target and content to the types that
 * branch expects. Each construction site must pair a switchId with matching target and content
 * objects, because a mismatch only fails with ClassCastException when the body is invoked. Most
 * branches use the flags computed from changedFlags. Branch 3 reads p2 to decide whether to skip,
 * and the fallback branch derives its flags differently.
 */
package app.textselection

import androidx.compose.animation.core.u4e28i1u4e281i_2
import androidx.compose.foundation.text.iIu4e28LLL1_2
import androidx.compose.foundation.text.selection.i1_2
import androidx.compose.material3.Iu4e28_2
import androidx.compose.runtime.L1iI1_2
import androidx.compose.runtime.LlLI1
import androidx.compose.runtime.Llu4e281_2
import androidx.compose.runtime.llu4e28L1ii_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ILLu4e28Ii_2
import androidx.compose.ui.tooling.ComposeViewAdapter
import app.composable.ComposableBlock
import app.core2.DispatchWrapper
import app.functions.ContentBlock
import app.items.ItemProvider
import app.material.MaterialConfig
import app.modifier.ModifierChain
import kotlin.collections.L11u4e28u4e28u4e281_2
import kotlin.jvm.internal.Lambda
import java.util.Arrays

/** Restartable composable body; [switchId] selects which composable is invoked again. */
class ComposeContentLambda(
    @JvmField val changedFlags: Int,
    @JvmField val switchId: Int,
    @JvmField val target: Any?,
    @JvmField val content: Any?
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * Fixes switchId at 3, so an ItemProvider built this way always takes the item-content branch.
     * Note that content comes before target here, while the primary constructor takes them the
     * other way round.
     */
    constructor(
        changedFlags: Int,
        content: Any?,
        target: ItemProvider
    ) : this(changedFlags, 3, target, content)

    override fun invoke(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Llu4e281_2
        // Bit 0 is ORed into the stored flags before they go to updateChangedFlags, so the value
        // handed over is always odd. For example, 4 becomes 5. Branch 3 and the fallback branch do
        // not use this value.
        val changed = llu4e28L1ii_2.updateChangedFlags(changedFlags or 1)

        when (switchId) {
            0 ->
                (target as StateContent)
                    .render(content as ContentState, composer, changed)

            1 ->
                (target as u4e28i1u4e281i_2)
                    .IL1Iii(content as List<*>, composer, changed)

            2 ->
                androidx.compose.foundation.LlLI1.IL1Iii(
                    target as ModifierChain,
                    content as ContentBlock,
                    composer,
                    changed
                )

            3 -> {
                // With p2 = 6, the low two bits are 2, so the group is skipped if the composer is
                // skipping. With p2 = 7 they are 3, so the item content is rendered.
                val sig = (p2 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((sig and 0x3) == 0x2 && (composer as LlLI1).skipping) {
                    (composer as LlLI1).skipToGroupEnd()
                } else {
                    val provider = target as ItemProvider
                    // Receives the stored changedFlags and content with a literal 0, not the
                    // computed changed value.
                    provider.itemContent(changedFlags, content, composer, 0)
                }
            }

            4 ->
                iIu4e28LLL1_2.ILil(
                    target as i1_2,
                    content as ComposableBlock,
                    composer,
                    changed
                )

            5 ->
                Iu4e28_2.IL1Iii(
                    target as MaterialConfig,
                    content as ComposableBlock,
                    composer,
                    changed
                )

            6 -> {
                // The array passed on is a fresh copy, so the callee never receives the stored
                // target array itself.
                val keys = target as Array<L1iI1_2>
                llu4e28L1ii_2.CompositionLocalProvider(
                    Arrays.copyOf(keys, keys.size),
                    content as ComposableBlock,
                    composer,
                    changed
                )
            }

            7 ->
                llu4e28L1ii_2.IL1Iii(
                    target as L1iI1_2,
                    content as Function2<Llu4e281_2, Int, Unit>,
                    composer,
                    changed
                )

            8 ->
                ILLu4e28Ii_2.IL1Iii(
                    target as AndroidComposeView,
                    content as ComposableBlock,
                    composer,
                    changed
                )

            9 ->
                ComposeViewAdapter.IL1Iii(
                    target as ComposeViewAdapter,
                    content as ComposableBlock,
                    composer,
                    changed
                )

            10 ->
                L11u4e28u4e28u4e281_2.I丨L(
                    target as DispatchWrapper,
                    content as ComposableBlock,
                    composer,
                    changed
                )

            else -> {
                // Reached for every switchId outside 0 to 10, including negative ones.
                val block = target as ComposableBlock
                // Unlike the computed value above, bit 0 is ORed in after updateChangedFlags
                // rather than before.
                val mods = llu4e28L1ii_2.updateChangedFlags(changedFlags) or 0x1
                block.render(content, composer, mods)
            }
        }
    }
}

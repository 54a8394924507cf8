/*
 * Runs a DelayBlock with the stored delay through the owner's host mutate call at UserInput
 * priority.
 */
package app.animation.gesture

import androidx.compose.foundation.MutatePriority
import lu4e28LIu4e28.I11L_2

class MutatorJob(
    private val owner: PointerSource,
    private val delay: Long,
) : suspend (I11L_2) -> Unit {
    override suspend fun invoke(scope: I11L_2) {
        owner.host.mutate(MutatePriority.UserInput, DelayBlock(delay))
    }
}

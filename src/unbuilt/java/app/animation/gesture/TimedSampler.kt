/*
 * Samples the host's flow at the incoming delta and reads a timestamp for that pair. It then
 * combines the flow with a base built from both. The result pairs the delta with the timestamp and
 * the combined value.
 */
package app.animation.gesture

import lLIL1.ILu4e28u4e28l_2

class TimedSampler(private val host: GestureHost) : suspend (ILu4e28u4e28l_2) -> ILu4e28u4e28l_2 {
    override suspend fun invoke(timedValue: ILu4e28u4e28l_2): ILu4e28u4e28l_2 {
        val moveDelta = timedValue.IL1Iii
        val sample = host.flow.sample(moveDelta)

        val timed = ILu4e28u4e28l_2.I丨L(moveDelta, sample.IL1Iii)
        val timeStamp = host.readAt(timed)

        // Each step uses the one before, so sample, readAt and combine must run in this order.
        val base = ILu4e28u4e28l_2.I丨L(timed, timeStamp.IL1Iii)
        val flow = host.flow.combine(base, timeStamp.IL1Iii).IL1Iii

        return ILu4e28u4e28l_2(ILu4e28u4e28l_2.I丨L(moveDelta, ILu4e28u4e28l_2.I丨L(timeStamp.IL1Iii, flow)))
    }
}

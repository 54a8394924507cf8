package app.libs

import app.animation2.SpringForce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Spring physics in its three damping regimes. */
class SpringForceTest {
    @Test
    fun everyRegimeStartsFromTheGivenStateAndSettlesAtTheFinalPosition() {
        for (ratio in listOf(0.5, 1.0, 2.0)) {
            val start = SpringForce(100f).apply { dampingRatio = ratio }.computeState(0.0, 50.0, 0)
            assertEquals("position at 0 ms, ratio $ratio", 0f, start.IL1Iii, 1e-3f)
            assertEquals("velocity at 0 ms, ratio $ratio", 50f, start.ILil, 1e-3f)
            val end = SpringForce(100f).apply { dampingRatio = ratio }.computeState(0.0, 50.0, 5000)
            assertEquals("position at 5 s, ratio $ratio", 100f, end.IL1Iii, 1e-2f)
            assertEquals("velocity at 5 s, ratio $ratio", 0f, end.ILil, 1e-2f)
        }
    }

    @Test
    fun onlyTheUnderdampedSpringOvershoots() {
        val under = SpringForce(100f).computeState(0.0, 0.0, 100)
        val critical = SpringForce(100f).apply { dampingRatio = 1.0 }.computeState(0.0, 0.0, 100)
        assertTrue("underdamped at 100 ms: ${under.IL1Iii}", under.IL1Iii > 100f)
        assertTrue("critically damped at 100 ms: ${critical.IL1Iii}", critical.IL1Iii < 100f)
    }

    @Test
    fun aSpringWithoutFinalPositionCannotRun() {
        assertThrows(IllegalStateException::class.java) { SpringForce().computeState(0.0, 0.0, 16) }
    }
}

/*
 * Pins the rules behind ViewStateDispatcher and SwitchRunnable by building each one over a
 * different target: app resources for track labels, a DeclarationContainer for property accessors,
 * a DrawHost for bounds, a PendingTaskTracker, and a SemanticsChangeTracker. Most cases read their
 * results from the target's state after the call. The back-press case drives MainActivity on
 * Robolectric's main looper. It catches System.exit through exitStatus, so the test process
 * survives the exit the app asks for.
 */
package com.mivatia.module_book

import android.os.Looper
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.SemanticsNode
import androidx.compose.ui.platform.iI1L1u4e28Ll_2
import androidx.media3.common.Lil_2
import org.robolectric.RuntimeEnvironment
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher
import com.mivatia.mangax.tools.extensions.appEvent
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import config.AppConfig
import descriptors.PropertyNode
import descriptors.ReceiverParameterNode
import drawscope.DrawHost
import net.zalrorix.SwitchRunnable
import nodes.SemanticsKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.time.Duration
import reflectimpl.DeclarationContainer
import reflectimpl.MutablePropertyRef2
import reflectimpl.PropertyRef0
import semantics.SemanticsChangeTracker
import sizepacking.SizePacker
import tasks.PendingTaskTracker

/** The rules ViewStateDispatcher and SwitchRunnable apply, each kind through its own target. */
@RunWith(RobolectricTestRunner::class)
class DispatcherRulesTest {
    /**
     * A getter, so each use reads the resources of the application Robolectric has set up for the
     * running test.
     */
    private val resources get() = RuntimeEnvironment.getApplication().resources

    @Test
    fun trackNamesFollowTypeRoleAndChannelRules() {
        // Labels are joined from parts with ", ". The first case yields three parts: a leading
        // word, the 1280 and 720 as "1280 × 720", and 1500000 as "1.50 Mbps", which is divided by
        // a million and shown with two decimals.
        val names = ViewStateDispatcher(resources)
        assertEquals("Alternate, 1280 × 720, 1.50 Mbps",
            names.buildTrackLabel(Lil_2(l丨Li1LL = 2, L丨1丨1丨I = 1500000, lIi丨I = "video/avc", iIi1 = 1280, iIlLiL = 720)))
        // No MIME type: the codecs make it audio; six channels share the 5.1 label.
        assertEquals("English, 5.1 surround sound", names.buildTrackLabel(Lil_2(I丨L = "en", 丨il = "mp4a.40.2", L丨lLLL = 6)))
        // "und" gives no language part, so a text track falls back to its own label.
        assertEquals("Director", names.buildTrackLabel(Lil_2(I丨L = "und", lIi丨I = "text/vtt", ILil = "Director")))
        // With no arguments set, no part is produced and the label falls back to "Unknown" rather
        // than an empty string.
        assertEquals("Unknown", names.buildTrackLabel(Lil_2()))
    }

    @Test
    fun propertyAccessorsFollowReceiverCountAndMutability() {
        // Built over a DeclarationContainer, the dispatcher picks the accessor class from the
        // node. Two receivers plus a true flag give MutablePropertyRef2; no receivers plus false
        // give PropertyRef0.
        val visitor = ViewStateDispatcher(DeclarationContainer("Book"))
        val receiver = ReceiverParameterNode("this")
        assertTrue(visitor.createPropertyAccessor(PropertyNode("a", receiver, receiver, true), null) is MutablePropertyRef2)
        assertTrue(visitor.createPropertyAccessor(PropertyNode("b", null, null, false), null) is PropertyRef0)
    }

    @Test
    fun boundsThatWouldGoNegativeAreRefused() {
        // Worked numbers: the host starts 400 wide, and the first call takes off 10 and 30,
        // leaving 400 - 10 - 30 = 360 while the height of 300 is kept.
        val host = DrawHost(SizePacker.pack(400f, 300f))
        ViewStateDispatcher(host, 0).setBoundsAndTranslate(10f, 0f, 30f, 0f)
        assertEquals(SizePacker.pack(360f, 300f), host.size())
        // The second call would take 0 + 400 from the 360 left, giving -40. It throws
        // IllegalArgumentException instead, and the next assertion shows the size is still 360 ×
        // 300.
        val refused = runCatching { ViewStateDispatcher(host, 0).setBoundsAndTranslate(0f, 0f, 400f, 0f) }
        assertTrue(refused.exceptionOrNull() is IllegalArgumentException)
        assertEquals(SizePacker.pack(360f, 300f), host.size())
    }

    /** The status System.exit was called with while [block] ran, or null; the exit is refused so the tests go on. */
    private fun exitStatus(block: () -> Unit): Int? {
        // A local SecurityException subtype, so System.exit's check propagates it out of block and
        // only this helper's catch matches it.
        class Exit(val status: Int) : SecurityException()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * Left empty so every other permission check passes, including the one needed to set
             * the security manager back to null in finally.
             */
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) { throw Exit(status) }
        })
        try {
            block()
        } catch (exit: Exit) {
            // The exit was refused, so control returns here with its status, for example 0 for the
            // second back press below.
            return exit.status
        } finally {
            // Runs on both paths, so no later test runs with this manager installed.
            System.setSecurityManager(null)
        }
        // Reached only when block finished without calling System.exit.
        return null
    }

    @Test
    fun backOnHomeOrDiscoverShowsTheExitMessageAndASecondOneSoonAfterLeaves() {
        // The server URL is set before the activity is built, and appEvent is set to 0 so every
        // run starts from the same value.
        AppConfig.baseUrl = StandInServer.start()
        appEvent.set(0)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onBackPressed()
        // Idling the main looper runs whatever the back press posted before the toast is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.base_exit_app), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Three seconds of looper time pass before the next press, so the press on the discover
        // screen counts as a first press again: it shows the message instead of exiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity.navController.navigate(R.id.discoverComicFragment)
        // Clearing the toast record makes the next assertion see only a toast shown from here on.
        ShadowToast.reset()
        // A null status: this first press on the discover screen did not call System.exit.
        assertEquals(null, exitStatus { activity.onBackPressed() })
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.base_exit_app), ShadowToast.getTextOfLatestToast())
        // A second press right after, without advancing the looper clock, exits with status 0 and
        // finishes the activity.
        assertEquals(0, exitStatus { activity.onBackPressed() })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pendingTasksReleaseAtZeroAndReportBelowIt() {
        // The tracker starts with one pending task, and SwitchRunnable with 4 acts on it.
        val tracker = PendingTaskTracker(1)
        // One run takes the count from 1 to 0, which sets released.
        SwitchRunnable(tracker, 4).run()
        assertTrue(tracker.released)
        // A second run from 0 would go below zero. The tracker records an IllegalStateException in
        // failure instead.
        SwitchRunnable(tracker, 4).run()
        assertTrue(tracker.failure is IllegalStateException)
        tracker.pendingTasks = 5
        SwitchRunnable(tracker, 4).run()
        assertEquals(5L, tracker.pendingTasks)
    }

    @Test
    fun semanticsPassReportsNewTextsThenOnlyChangedOnes() {
        // The tracker is built over an AndroidComposeView and a map from node id to wrapped node;
        // SwitchRunnable with 28 runs one pass over it.
        val owner = AndroidComposeView(RuntimeEnvironment.getApplication())
        val first = SemanticsNode(1, mutableMapOf(SemanticsKeys.trackedKey to listOf("Hello")))
        val second = SemanticsNode(2, mutableMapOf(SemanticsKeys.trackedKey to listOf("World")))
        val tracker = SemanticsChangeTracker(owner, mapOf(1 to iI1L1u4e28Ll_2(first), 2 to iI1L1u4e28Ll_2(second)))
        SwitchRunnable(tracker, 28).run()
        // The first pass reports every node's text, ordered by id, and leaves pendingChange false.
        assertEquals(listOf(1 to "Hello", 2 to "World"), tracker.entries)
        assertFalse(tracker.pendingChange)
        // Only node 2's text changes. entries is cleared and pendingChange is set back to true, so
        // the second pass's output can be read on its own.
        second.config[SemanticsKeys.trackedKey] = listOf("There")
        tracker.entries.clear()
        tracker.pendingChange = true
        SwitchRunnable(tracker, 28).run()
        // Node 1 still reads "Hello", so it is left out; only node 2 is reported, with its new
        // text.
        assertEquals(listOf(2 to "There"), tracker.entries)
    }
}

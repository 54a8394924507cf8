/*
 * Checks the start-up notice dialog that MainActivity builds from the server's notice: its texts,
 * the author's avatar, and the read button that stays locked for the forced seconds. It also
 * checks that reading the notice stores a value, so the next start shows no notice.
 * startAndWaitForNotice builds a fresh activity and polls ShadowDialog's shown dialogs for one
 * that has bioView, returning null after 5 s. The second test uses MainRoutes.keyFailures to make
 * the start-up key request fail once, then twice.
 */
package update.notice

import android.app.AlertDialog
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.mivatia.base.tools.extensions.KeyValueStore
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import server.routes.MainRoutes
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NoticeDialogTest {
    @Before
    fun server() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
    }

    private fun startAndWaitForNotice(): AlertDialog? {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The notice is told apart from any other dialog by its bioView.
            ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<TextView>(R.id.bioView) != null }?.let { return it as AlertDialog }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun showsTheServersNoticeOncePerVersionWithItsButtonsLockedForTheForcedTime() {
        val dialog = startAndWaitForNotice()!!
        assertEquals("PasteManga", dialog.findViewById<TextView>(R.id.nameView)!!.text.toString())
        assertEquals("2026-12-01", dialog.findViewById<TextView>(R.id.countView)!!.text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.bioView)!!.text.startsWith("欢迎使用"))
        val avatar = dialog.findViewById<ImageView>(R.id.avatarView)!!
        // The expected colour comes from the string's hash: fully opaque, each channel with bit
        // 0x40 forced on through 0x404040, and the other bits taken from the hash through
        // 0xBFBFBF.
        val authorColour = 0xFF404040.toInt() or ("notice-author".hashCode() and 0xBFBFBF)
        val deadline = System.currentTimeMillis() + 5_000
        // The avatar is filled in after the dialog appears, so its first pixel is polled until the
        // colour matches or 5 s pass.
        while ((avatar.drawable as BitmapDrawable).bitmap.getPixel(0, 0) != authorColour && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(authorColour, (avatar.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
        val read = dialog.findViewById<TextView>(R.id.messageButton)!!
        assertFalse(read.isClickable)
        // The locked button shows the seconds left.
        assertEquals("3s", read.text.toString())
        // idleFor moves the looper clock forward 3 s, which runs the countdown's delayed posts
        // without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(read.isClickable)
        assertEquals("我知道了", read.text.toString())
        read.performClick()
        assertFalse(dialog.isShowing)
        // Reading the notice stores 3 under "A-NV", and this stored value is what keeps the next
        // start from showing the notice again.
        assertEquals(3L, KeyValueStore.getKvStore().getLong("A-NV", 0L))
        // Clears the list of shown dialogs, so the old notice is not found on the next start.
        ShadowDialog.reset()
        assertNull(startAndWaitForNotice())
    }

    @Test
    fun aFailedStartUpRequestIsTriedOnceMoreAndNoMore() {
        // One failure is covered by the single retry, so the notice still appears.
        MainRoutes.keyFailures = 1
        assertTrue(startAndWaitForNotice() != null)
        ShadowDialog.reset()
        MainRoutes.keyFailures = 2
        // With two failures, the retry fails too and no notice is shown; both counts are used up.
        assertNull(startAndWaitForNotice())
        assertEquals(0, MainRoutes.keyFailures)
    }
}

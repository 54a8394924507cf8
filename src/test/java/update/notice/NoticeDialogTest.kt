package update.notice

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import app.di.providers.ProviderFactory
import com.mivatia.base.tools.extensions.KeyValueStore
import com.mivatia.module_main.model.resp.MainNoticeResp
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import androidx.lifecycle.lifecycleScope

@RunWith(RobolectricTestRunner::class)
class NoticeDialogTest {
    private val notice = MainNoticeResp(3, "管理员", "2026-12-01", "公告内容", null, 2, "我知道了")

    @Test
    fun showsOncePerVersionAndLocksButtonsUntilTheCountdownEnds() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBlocking { NoticeDialogCoroutine(notice, activity.layoutInflater, activity, activity.lifecycleScope, ProviderFactory(10)).run(activity.lifecycleScope) }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("公告内容", dialog.findViewById<TextView>(R.id.bioView)!!.text.toString())
        val read = dialog.findViewById<TextView>(R.id.messageButton)!!
        assertFalse(read.isClickable)
        assertEquals("2s", read.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(read.isClickable)
        assertEquals("我知道了", read.text.toString())
        read.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(3L, KeyValueStore.getKvStore().getLong("A-NV", 0L))
        runBlocking { NoticeDialogCoroutine(notice, activity.layoutInflater, activity, activity.lifecycleScope, ProviderFactory(10)).run(activity.lifecycleScope) }
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }
}

package app.coroutine2

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivatia.module_main.ui.view.UpdateForegroundService
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.routes.MainRoutes
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @Before
    fun server() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
    }

    /** Starts the app and waits for the notice dialog, the last start-up answer; then the update offer, if any. */
    private fun startAndFindUpdateOffer(): Dialog? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 5_000
        while (ShadowDialog.getShownDialogs().none { it.findViewById<TextView>(R.id.bioView) != null } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<RecyclerView>(R.id.updateList) != null }
    }

    @Test
    fun aNewerVersionOffersItsDownloadWhichStartsTheUpdateService() {
        val offer = startAndFindUpdateOffer()!!
        val url = offer.findViewById<RecyclerView>(R.id.updateList)!!.getChildAt(0) as TextView
        assertEquals(AppConfig.baseUrl + "apk/pastemanga.apk", url.text.toString())
        url.performClick()
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .first { it.component!!.className == UpdateForegroundService::class.java.name }
        assertEquals(UpdateForegroundService::class.java.name, started.component!!.className)
        assertEquals(url.text.toString(), started.getStringExtra(UpdateForegroundService.EXTRA_URL))
    }

    @Test
    fun theSameVersionOffersNothing() {
        MainRoutes.update["version_code"] = 1
        assertNull(startAndFindUpdateOffer())
    }
}

/*
 * Works the login, register, profile-edit and avatar screens of MainActivity against
 * StandInServer. Each test starts on the login destination with a reset server and no
 * Authorization header. submit fills the name, password and confirm fields and presses submit.
 * waitFor polls the main looper for up to 30 s and reports the latest toast on timeout. loggedIn
 * logs in with credentials the server accepts and waits for the profile screen's nickname field.
 * Results are read back through the toolbar, toasts, the MangaXDatabase account DAO, the
 * AppSettings headers and the repository service.
 */
package com.mivatia.module_mine

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.config.AppSettings
import app.viewmodel2.AccountActionHandler
import com.mivatia.mangax.database.MangaXDatabase
import com.mivatia.module_mine.ui.fragment.MineIconFragment
import com.mivatia.module_mine.ui.fragment.MineRegFragment
import com.mivatia.module_mine.ui.fragment.MineUpdateInfoFragment
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import config.AppConfig
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import minedata.MineRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** The account screens as a user works them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
        // Removed before the activity starts, so a header left by an earlier test cannot make a
        // request look logged in.
        AppSettings.headers.remove("Authorization")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.mineLoginFragment)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // The failure message carries the latest toast, which usually holds the server's
            // reason.
            assertTrue("timed out; " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!

    private val toolbar get() = activity.findViewById<android.widget.Toolbar>(R.id.toolbar)!!

    /**
     * confirm defaults to password, so login and a valid registration need only two arguments.
     */
    private fun submit(name: String, password: String, confirm: String = password) {
        text(R.id.emailField).text = name
        text(R.id.passwordField).text = password
        text(R.id.confirmField).text = confirm
        text(R.id.submitButton).performClick()
    }

    private val screen get() = activity.supportFragmentManager.primaryNavigationFragment

    private fun loggedIn(): MineUpdateInfoFragment {
        submit("reader", "secret123")
        // Login counts as done once the profile screen's nickname field shows the nickname the
        // server holds for this account.
        waitFor { activity.findViewById<TextView>(R.id.inputField)?.text?.toString() == "Reader" }
        return screen as MineUpdateInfoFragment
    }

    @Test
    fun loginKeepsTheTokenAndShowsTheInfoWithItsDate() {
        loggedIn()
        // The token stored for the account must be the one sent as the Authorization header.
        val token = MangaXDatabase.getInstance(activity).accountDao().find("reader")!!.token
        assertEquals("Token $token", AppSettings.headers["Authorization"])
        // The subtitle joins the user name with the account's day, and the day is taken from the
        // server's date.
        assertEquals("reader, since 2024-03-05", toolbar.subtitle)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        submit("reader", "wrong")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast())
        // A refused login leaves the header unset.
        assertEquals(null, AppSettings.headers["Authorization"])
    }

    @Test
    fun registerATakenNameThenANewOneAndLogIn() {
        // The first toolbar menu item opens the register screen.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        assertTrue(screen is MineRegFragment)
        submit("newbie", "pw1", "pw2")
        // A mismatched confirmation is caught locally: the error appears on the confirm field at
        // once, without waiting for the server.
        assertEquals(activity.getString(R.string.mine_password_mismatch), text(R.id.confirmField).error)
        submit("reader", "pw1")
        // Registering a taken name shows the server's message and stays on the register screen.
        waitFor { ShadowToast.getTextOfLatestToast() == "The user name is taken" }
        assertTrue(screen is MineRegFragment)
        submit("newbie", "pw1")
        // A new name registers and logs in, and the profile shows the user name as the nickname.
        waitFor { activity.findViewById<TextView>(R.id.inputField)?.text?.toString() == "newbie" }
        // The nickname is also stored in the local account table.
        assertEquals("newbie", MangaXDatabase.getInstance(activity).accountDao().find("newbie")!!.nickname)
    }

    @Test
    fun updateInfo() {
        loggedIn()
        text(R.id.inputField).text = "Neo"
        // The second field takes the gender value, which is read back below as the same string.
        text(R.id.secondInputField).text = "2"
        text(R.id.actionButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.mine_saved) }
        // Reads the profile back from the server with the current headers; first takes the first
        // value the flow emits.
        val info = runBlocking { MineRepository().service.getUpdateInfo(AppSettings.headers).first() }.mResults
        assertEquals(listOf("Neo", "2"), listOf(info.mNickname, info.mGender))
    }

    @Test
    fun uploadAvatarAfterTheTip() {
        loggedIn()
        activity.navController.navigate(R.id.mineIconFragment)
        val icon = screen as MineIconFragment
        text(R.id.uploadButton).performClick()
        // Uploading first shows a tip dialog, and only its positive button goes on to the picker.
        val tip = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker is an ACTION_GET_CONTENT request started for a result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val png = File(activity.cacheDir, "red.png")
        png.outputStream().use {
            // A 4×4 PNG filled with red, written to the cache directory and returned as a file
            // uri.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // Done once pixel (0, 0) of the avatar's bitmap is red, which shows the picked image
        // reached the avatar.
        waitFor { (icon.avatar.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == Color.RED }
    }

    @Test
    fun formatDateKeepsTheDay() {
        // The result is the day exactly as written in the timestamp. Converting the time to UTC
        // would have moved it to the next day, since 23:59 at an offset of −08:00 is 07:59 UTC the
        // following morning.
        assertEquals("2024-03-05", AccountActionHandler.formatDate("2024-03-05T23:59:59.999999-08:00"))
    }
}

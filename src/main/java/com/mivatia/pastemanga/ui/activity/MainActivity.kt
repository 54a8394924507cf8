package com.mivatia.pastemanga.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.mivatia.pastemanga.R
import noticeui.NoticeBinding

/** The single activity: its container shows the app's screens by navigation id. */
class MainActivity : AppCompatActivity() {
    lateinit var navController: NavController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navController = NavController(this, R.id.nav_host_fragment)
    }

    private val mainViewModel = MainViewModel()
    var noticeBinding: NoticeBinding? = null

    fun mainViewModel() = mainViewModel

    companion object {
        val initMarker = Any()
    }
}

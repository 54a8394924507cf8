package com.mivatia.pastemanga.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.mivatia.module_book.ui.fragment.comic.ComicCommentFragment
import com.mivatia.module_book.ui.fragment.comic.ComicInfoFragment
import com.mivatia.module_book.ui.fragment.novel.NovelInfoFragment
import com.mivatia.module_main.ui.fragment.SettingsFragment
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
        navController.addDestination(R.id.appSettingsFragment) { SettingsFragment() }
        navController.addDestination(R.id.appComicInfoFragment) { ComicInfoFragment() }
        navController.addDestination(R.id.appNovelInfoFragment) { NovelInfoFragment() }
        navController.addDestination(R.id.appComicCommentFragment) { ComicCommentFragment() }
    }

    private val mainViewModel = MainViewModel()
    var noticeBinding: NoticeBinding? = null

    fun mainViewModel() = mainViewModel

    companion object {
        val initMarker = Any()
    }
}

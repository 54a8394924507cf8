package com.mivatia.pastemanga.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.mivatia.module_discover.ui.fragment.DiscoverComicFragment
import com.mivatia.module_home.ui.fragment.SearchComicFragment
import com.mivatia.module_home.ui.fragment.SearchNovelFragment
import com.mivatia.module_main.ui.fragment.SettingsFragment
import com.mivatia.pastemanga.R

/** The single activity: its container shows the app's screens by navigation id. */
class MainActivity : AppCompatActivity() {
    lateinit var navController: NavController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navController = NavController(this, R.id.nav_host_fragment)
        navController.addDestination(R.id.discoverComicFragment) { DiscoverComicFragment() }
        navController.addDestination(R.id.searchComicFragment) { SearchComicFragment() }
        navController.addDestination(R.id.searchNovelFragment) { SearchNovelFragment() }
        navController.addDestination(R.id.appSettingsFragment) { SettingsFragment() }
    }
}

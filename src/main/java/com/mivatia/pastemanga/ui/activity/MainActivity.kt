package com.mivatia.pastemanga.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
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
        navController.addDestination(R.id.appSettingsFragment) { SettingsFragment() }
    }

    /** The action bar's menu: the settings screen. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.appSettingsFragment, Menu.NONE, R.string.settings_title)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        navController.navigate(item.itemId)
        return true
    }
}

package com.mivatia.pastemanga.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.mivatia.module_main.ui.fragment.SettingsFragment
import com.mivatia.module_mine.ui.fragment.MineIconFragment
import com.mivatia.module_mine.ui.fragment.MineLoginFragment
import com.mivatia.module_mine.ui.fragment.MineRegFragment
import com.mivatia.module_mine.ui.fragment.MineUpdateInfoFragment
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
        navController.addDestination(R.id.mineLoginFragment) { MineLoginFragment() }
        navController.addDestination(R.id.mineRegFragment) { MineRegFragment() }
        navController.addDestination(R.id.mineUpdateInfoFragment) { MineUpdateInfoFragment() }
        navController.addDestination(R.id.mineIconFragment) { MineIconFragment() }
    }

    /** A picture picked for the avatar goes to the avatar screen. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        if (requestCode == MineIconFragment.PICK_ICON && resultCode == RESULT_OK && picked != null) {
            (supportFragmentManager.primaryNavigationFragment as? MineIconFragment)?.onImagePicked(picked)
        }
    }
}

package com.mivatia.pastemanga.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.mivatia.module_home.ui.fragment.HomeFragment
import com.mivatia.pastemanga.R

/** The single activity: its container shows the app's screens by navigation id. */
class MainActivity : AppCompatActivity() {
    lateinit var navController: NavController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navController = NavController(this, R.id.nav_host_fragment)
        navController.addDestination(R.id.appHomeFragment) { HomeFragment() }
        if (savedInstanceState == null) navController.navigate(R.id.appHomeFragment)
    }
}

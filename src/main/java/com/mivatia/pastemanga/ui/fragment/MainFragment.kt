package com.mivatia.pastemanga.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The main frame: its binding and the status bar binding above it. */
class MainFragment : Fragment() {
    var mBinding: ViewBinding? = null
    var statusBinding: StatusBinding? = null

    class StatusBinding(val statusBarView: View) : ViewBinding {
        override fun getRoot() = statusBarView
    }

    companion object {
        fun requireStatusBinding(fragment: MainFragment) = fragment.statusBinding!!
    }
}

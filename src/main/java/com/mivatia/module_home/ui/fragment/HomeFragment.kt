package com.mivatia.module_home.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The home screen: its binding (SwitchRunnable action 19 hides its top row). */
class HomeFragment : Fragment() {
    var binding: ViewBinding? = null
}

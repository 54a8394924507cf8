package com.mivatia.module_main.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A screen that keeps its content below the status bar: its binding. */
class StyleableFragment : Fragment() {
    var mBinding: ViewBinding? = null
}

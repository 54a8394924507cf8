package com.mivatia.module_main.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The image viewer: its binding (ViewStateDispatcher shows load progress on it). */
class ImageFragment : Fragment() {
    var mBinding: ViewBinding? = null
}

package com.mivatia.module_discover.ui.fragment

import androidx.fragment.app.Fragment

/** The discover screen's comic tab. */
class DiscoverComicFragment : Fragment()

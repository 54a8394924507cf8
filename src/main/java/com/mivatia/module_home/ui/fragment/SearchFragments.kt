package com.mivatia.module_home.ui.fragment

import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBinding

/** The comic search screen: its binding and the adapter its result pages go to. */
class SearchComicFragment : Fragment() {
    var mBinding: ViewBinding? = null
    val binding get() = mBinding
    var comicAdapter: PagingDataAdapter<Any, *>? = null
}

/** The novel search screen: its binding (SwitchRunnable action 21). */
class SearchNovelFragment : Fragment() {
    var mBinding: ViewBinding? = null
    val binding get() = mBinding
}

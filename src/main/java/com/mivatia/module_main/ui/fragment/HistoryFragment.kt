package com.mivatia.module_main.ui.fragment

import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter

/** The reading history: the adapter its pages go to. */
class HistoryFragment : Fragment() {
    var historyAdapter: PagingDataAdapter<Any, *>? = null
}

package com.mivatia.module_bookshelf.ui.fragment

import androidx.fragment.app.Fragment
import com.mivatia.base.tools.extensions.ToastUtils
import com.mivatia.pastemanga.R
import viewstate.ViewState

/** Shows why a list failed to load, [message] or else the unknown error; [kind] 0 comics, 1 novels, 2 history. */
class BookshelfStateAction(private val fragment: Fragment, private val message: String?, private val kind: Int) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) = ToastUtils.toast(6, message ?: fragment.getString(R.string.mangax_unknow_error))
}

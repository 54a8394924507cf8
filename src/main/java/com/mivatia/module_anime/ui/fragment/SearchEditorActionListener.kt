/*
 * Starts an anime search with the field's text on a key-down event, but only while no refresh is
 * running.
 */
package com.mivatia.module_anime.ui.fragment

import android.view.KeyEvent
import android.widget.TextView
import app.binding.screen.MangaListBinding

class SearchEditorActionListener(
    private val fragment: AnimeFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Soft-keyboard actions can arrive with a null event, and those never start a search.
        if (event?.action == KeyEvent.ACTION_DOWN && !(fragment.binding!! as MangaListBinding).refreshLayout.isRefreshing) {
            fragment.searchAnime(view.text.toString())
        }
        // Returning false reports the action as unhandled, so default editor handling still runs.
        return false
    }
}

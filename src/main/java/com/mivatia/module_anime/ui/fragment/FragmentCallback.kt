package com.mivatia.module_anime.ui.fragment

import com.mivatia.module_home.ui.fragment.HomeFragment

/**
 * The smallest version of the callback the home page needs (kind 5: a comic's name and path word
 * open its detail); its other kinds come in with the anime part.
 */
public class FragmentCallback(
    val owner: Any?,
    val kind: Int
): (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val out = owner
        when (kind) {
            5 -> {
                val name = p1 as String
                val pathWord = p2 as String
                val frag = out as HomeFragment
                HomeFragment.navigate(frag, name, pathWord)
            }
        }
        return Unit
    }
}

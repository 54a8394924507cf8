/*
 * Property delegate whose hooks depend on kind. Kinds 0 and 1 show each new string value in bold
 * as a fragment's toolbar subtitle, and kind 2 rejects changes while the owner's IL1Iii flag is
 * set. Every hook a kind does not handle falls back to ObservableProperty's defaults, which accept
 * every change and do nothing after it.
 */
package com.mivatia.module_anime.ui.fragment

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.text.buildSpannedString
import app.ui.layout.MangaListBinding
import com.mivatia.module_bookshelf.ui.fragment.BookshelfFragment
import app.compose.modifier.MiscHelpers
import ilIu4e28L.u4e28u4e28u4e281u4e28_2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

public class SubtitleDelegate(
    initialValue: Any?,
    val kind: Int,
    val owner: Any?
): ObservableProperty<Any?>(initialValue) {

    /**
     * afterChange runs only on assignment, so the initial "0" does not reach the bookshelf
     * subtitle until the first write.
     */
    constructor(fragment: BookshelfFragment) : this("0", 1, fragment)

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                val newData = newValue as String
                // Fully qualified because this is a different MangaListBinding type from the
                // imported one used for the bookshelf.
                val binding = (owner as AnimeFragment).binding!! as app.binding.screen.MangaListBinding
                binding.toolbar.subtitle = buildSpannedString {
                    append(newData, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            1 -> {
                val newData = newValue as String
                val binding = (owner as BookshelfFragment).binding!! as MangaListBinding
                binding.toolbar.subtitle = buildSpannedString {
                    append(
                        MiscHelpers.concatStrings(newData, " / 999"),
                        StyleSpan(Typeface.BOLD),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            else -> super.afterChange(property, oldValue, newValue)
        }
    }

    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        when (kind) {
            2 -> {
                val o = owner as u4e28u4e28u4e281u4e28_2
                // check throws IllegalStateException rather than returning false, so a refused
                // write fails loudly instead of being silently dropped.
                check(!o.IL1Iii) { "Cannot modify readonly DescriptorRendererOptions" }
                return true
            }
        }
        return super.beforeChange(property, oldValue, newValue)
    }

}

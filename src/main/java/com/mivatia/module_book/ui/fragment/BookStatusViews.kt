package com.mivatia.module_book.ui.fragment

import androidx.fragment.app.Fragment
import app.binding.ComicDetailBinding
import app.context.AppContext
import com.google.android.material.chip.Chip
import com.mivatia.base.tools.extensions.StringExtensions
import com.mivatia.base.tools.extensions.ViewExtensions
import com.mivatia.mangax.tools.language.MangaXChineseConverter
import com.mivatia.module_book.model.resp.BookDetail
import com.mivatia.pastemanga.R

/** Fills a detail screen's texts and tags with converted text, as the untranslated path does. */
object BookStatusViews {
    suspend fun show(fragment: Fragment, binding: ComicDetailBinding, book: BookDetail, status: CharSequence) {
        val texts = listOf(
            fragment.getString(R.string.book_new_chapter, book.mLastChapter.mName),
            book.mName,
            StringExtensions.toDisplayLiteral(book.mBrief),
        ).plus(book.mTheme.map { it.mName }).map { MangaXChineseConverter.convert(it) }
        binding.descriptionView.text = texts[0]
        binding.sourceView.text = status
        binding.statusView.text = texts[1]
        binding.countView.text = texts[2]
        for (theme in texts.drop(3)) {
            val chip = Chip(fragment.requireContext())
            chip.text = theme
            val app = AppContext.application
            chip.textSize = ViewExtensions.toTextSize(app, fragment.resources.getDimension(R.dimen.base_sp12_5))
            chip.setChipStrokeWidth(ViewExtensions.toStrokeWidth(app, fragment.resources.getDimension(R.dimen.base_dp1)))
            chip.isClickable = false
            binding.tagGroup.addView(chip)
        }
    }
}

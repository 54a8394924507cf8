/*
 * Scrolls the comic reader's page list to a position and then tells the owner which chapter page
 * is there, as a chain of Runnables posted onto the list. Action 0 scrolls and queues action 3.
 * Action 3 hooks an ImageEventCallback, built with action 1, onto the centered page's image view.
 * Action 1 re-resolves the position through PagePositions and queues action 2, which maps the list
 * item to a chapter page and calls selectPage; position changes only at action 1, while offset
 * passes through unchanged.
 */
package com.mivatia.module_book.ui.fragment.comic.reader

import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.FrameLayout
import com.mivatia.base.tools.extensions.ExceptionLogger
import com.mivatia.module_book.model.resp.comic_page.Content
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import paging.PagePositions
import reader.settings.ChapterPage

/**
 * One deferred reader step; [action] selects the step. Steps chain by posting
 * the next one onto the page list (0 -> 3, 1 -> 2).
 */
class ReaderActionTask(
    private val owner: SelectionTouchLambda,
    private val position: Int,
    private val offset: Int,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Steps run later from the list's message queue, so each one checks the fragment
                // is still attached before touching views.
                if (!owner.isDetached) {
                    owner.binding.list.scrollToPosition(position)
                    owner.binding.list.post(ReaderActionTask(owner, position, offset, 3))
                }
            }
            1 -> {
                val current = owner.readerState().page
                // Maps the requested position against the current page and page list, and the
                // later steps use this position instead of the original one.
                val centerPosition = PagePositions.resolvePosition(owner.readerState().pageInfo.list, current, position)
                owner.binding.list.scrollToPosition(centerPosition)
                owner.binding.list.post(ReaderActionTask(owner, centerPosition, offset, 2))
            }
            2 -> {
                if (!owner.isDetached) {
                    val adapter = owner.adapter ?: ExceptionLogger.log("Adapter is null!")
                    val items = adapter.items()
                    // Lists of four items or fewer are left untouched, so selectPage is not called
                    // for them.
                    if (items.size > 4) {
                        val item = items[position]
                        val chapterID: Int
                        val chapterPageIndex: Int
                        if (item is ChapterPage) {
                            chapterID = item.mChapterID
                            chapterPageIndex = item.mChapterPagePos
                        } else {
                            when (item) {
                                is Content -> {
                                    chapterID = item.mChapterID
                                    // Content positions are shifted by one, while ChapterPage
                                    // positions are passed on as they are.
                                    chapterPageIndex = item.mChapterPagePos + 1
                                }
                                else -> ExceptionLogger.log("unknow item type!")
                            }
                        }
                        owner.selectPage(chapterPageIndex, offset, chapterID)
                    }
                }
            }
            3 -> {
                if (!owner.isDetached) {
                    // Assumes the list uses a LinearLayoutManager and that a view exists at the
                    // centered position.
                    val linearLayoutManager = owner.binding.list.layoutManager as LinearLayoutManager
                    // The page image sits at index 2 inside the page's FrameLayout
                    val imageView = (linearLayoutManager.findViewByPosition(ExceptionLogger.findCenterPosition(owner.binding.list)) as FrameLayout).getChildAt(2) as SubsamplingScaleImageView
                    // The chain continues only after this callback fires, and it carries action 1
                    // forward.
                    imageView.addOnImageEventListener(
                        ImageEventCallback(imageView, linearLayoutManager, owner, position, offset, 1)
                    )
                }
            }
            else -> {
                // Any action other than 0 to 3 does the same work as action 2 but skips the
                // detached check.
                val adapter = owner.adapter ?: ExceptionLogger.log("Adapter is null!")
                val items = adapter.items()
                if (items.size > 4) {
                    val item = items[position]
                    val chapterID: Int
                    val chapterPageIndex: Int
                    if (item is ChapterPage) {
                        chapterID = item.mChapterID
                        chapterPageIndex = item.mChapterPagePos
                    } else {
                        when (item) {
                            is Content -> {
                                chapterID = item.mChapterID
                                chapterPageIndex = item.mChapterPagePos + 1
                            }
                            else -> ExceptionLogger.log("unknow item type!")
                        }
                    }
                    owner.selectPage(chapterPageIndex, offset, chapterID)
                }
            }
        }
    }
}

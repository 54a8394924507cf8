/*
 * Opens the comic and novel detail screens and the comic comment screen inside MainActivity under
 * Robolectric, against StandInServer with a token issued for reader. Every wait goes through
 * waitFor, which runs the main looper and returns the first non-null value the condition gives, so
 * conditions use takeIf to turn false into null. Screens are read through their binding cast to
 * ComicDetailBinding or through the fragment's adapters and view model.
 */
package com.mivatia.module_book

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import app.binding.ComicDetailBinding
import app.config.AppSettings
import com.mivatia.module_book.ui.fragment.comic.ComicCommentFragment
import com.mivatia.module_book.ui.fragment.comic.ComicInfoFragment
import com.mivatia.module_book.ui.fragment.novel.NovelInfoFragment
import com.mivatia.module_book.ui.viewmodel.BookViewModel
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** The comic and novel detail screens, their chapters, collecting and comments, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookScreensTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
        // The signed-in token for reader goes through updateToken before the activity starts.
        AppSettings.updateToken(StandInServer.get().issueToken("reader"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun pageSize() {
        // PAGE is shared static state that one test lowers, so it is set back to 100 after each
        // test.
        BookViewModel.PAGE = 100
    }

    /** Runs the main looper until [done] holds, while the requests run on their threads. */
    private fun <T> waitFor(done: () -> T?): T {
        // Waits up to 180 seconds, then fails with AssertionError.
        val deadline = System.currentTimeMillis() + 180_000
        while (System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // The condition is checked after each 50 ms of looper time; its first non-null value
            // ends the wait and is returned.
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Collects the text of every TextView under a view, depth first in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openComic(): Pair<ComicInfoFragment, ComicDetailBinding> {
        activity.navController.navigate(R.id.appComicInfoFragment, bundleOf("name" to "星之海", "pathword" to "xingzhihai"))
        val fragment = activity.supportFragmentManager.primaryNavigationFragment as ComicInfoFragment
        val detail = fragment.binding as ComicDetailBinding
        // The tags appear once the detail has loaded, so their count is the signal that the comic
        // is shown.
        waitFor { detail.tagGroup.childCount.takeIf { it > 0 } }
        return fragment to detail
    }

    @Test
    fun comicDetailShowsInfoStatusTagsGroupsAndCover() {
        val (_, detail) = openComic()
        assertEquals("Author: 青木", detail.titleView.text.toString())
        assertEquals("Hot: 1.2W", detail.dateView.text.toString())
        assertEquals("Updated: 2026-12-01", detail.updatedView.text.toString())
        // Translation is on by default: the texts go through the installed conversion table.
        assertEquals("Latest: 第5話", detail.descriptionView.text.toString())
        // The status line carries a foreground colour span whose colour is book_green.
        val status = detail.sourceView.text as Spanned
        assertEquals("Status: 连载中", status.toString())
        assertEquals(activity.getColor(R.color.book_green), status.getSpans(0, status.length, ForegroundColorSpan::class.java)[0].foregroundColor)
        assertEquals(listOf("冒险"), texts(detail.tagGroup))
        // The group tabs are built from the comic's two groups.
        assertEquals(listOf("默认", "单行本"), texts(detail.secondTabLayout))
        // The cover loads separately; the wait ends when the image view has a drawable.
        waitFor { detail.coverImage.drawable }
    }

    @Test
    fun untranslatedPathFillsTheSameViews() {
        // AppSettings is shared, so the finally block turns translation back on for later tests.
        AppSettings.translationEnabled = false
        try {
            val (_, detail) = openComic()
            // With translation off, the title and description land in statusView and countView.
            assertEquals("星之海", detail.statusView.text.toString())
            assertEquals("少女在星之海上航行。", detail.countView.text.toString())
            assertEquals("Latest: 第5话", detail.descriptionView.text.toString())
        } finally {
            AppSettings.translationEnabled = true
        }
    }

    @Test
    fun chaptersOfAGroupArePagedAndOpened() {
        // With a page size of 2, the default group's five chapters arrive over three pages, 2, 2
        // and 1, appended into one list.
        BookViewModel.PAGE = 2
        val (fragment, detail) = openComic()
        waitFor { fragment.chapterAdapter.chapters.size.takeIf { it == 5 } }
        assertEquals((1..5).map { "第${it}话" }, fragment.chapterAdapter.chapters.map { it.name })
        assertTrue(texts(detail.chapterList).contains("第5话"))
        // Selecting the second group tab replaces the chapters with that group's single volume.
        detail.secondTabLayout.getTabAt(1)!!.select()
        waitFor { fragment.chapterAdapter.chapters.singleOrNull()?.takeIf { it.name == "第1卷" } }
        detail.chapterList.getChildAt(0).performClick()
        // Clicking the row opens that chapter, recorded by its uuid.
        assertEquals("vol-1", fragment.openedChapter!!.uuid)
    }

    @Test
    fun collectAndUncollectShowInTheBrowseState() {
        val (fragment, detail) = openComic()
        // The wait needs collected to be known and false, so the clicks start from the uncollected
        // state.
        waitFor { fragment.viewModel.collected.value?.takeIf { !it } }
        assertEquals("Collect", detail.favoriteButton.text.toString())
        detail.favoriteButton.performClick()
        // Each click flips the button text once the server answers.
        waitFor { detail.favoriteButton.text.toString().takeIf { it == "Collected" } }
        detail.favoriteButton.performClick()
        waitFor { detail.favoriteButton.text.toString().takeIf { it == "Collect" } }
    }

    @Test
    fun collectingWithoutSignInShowsTheServersMessage() {
        // With an expired token the server refuses the collect, and its message is shown as a
        // toast while the button keeps Collect.
        AppSettings.updateToken("expired")
        val (fragment, detail) = openComic()
        // Any known collected value, true or false, ends this wait.
        waitFor { fragment.viewModel.collected.value }
        detail.favoriteButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Please sign in" } }
        assertEquals("Collect", detail.favoriteButton.text.toString())
    }

    @Test
    fun novelDetailShowsVolumesCatalogueAndCollects() {
        activity.navController.navigate(R.id.appNovelInfoFragment, bundleOf("name" to "雪国旅人", "pathword" to "xueguolvren"))
        val fragment = activity.supportFragmentManager.primaryNavigationFragment as NovelInfoFragment
        val detail = fragment.binding as ComicDetailBinding
        // The novel's catalogue is awaited before its other parts are read.
        waitFor { fragment.catalogueAdapter.chapters.takeIf { it.isNotEmpty() } }
        assertEquals("Author: 白川", detail.titleView.text.toString())
        assertEquals(listOf("序章", "第一章 出发", "第二章 雪原"), fragment.catalogueAdapter.chapters.map { it.name })
        // The volume tabs are filled separately, so their count of 2 is awaited.
        waitFor { detail.secondTabLayout.tabCount.takeIf { it == 2 } }
        assertEquals(listOf("第一卷", "第二卷"), texts(detail.secondTabLayout))
        waitFor { fragment.viewModel.collected.value?.takeIf { !it } }
        detail.favoriteButton.performClick()
        waitFor { detail.favoriteButton.text.toString().takeIf { it == "Collected" } }
    }

    @Test
    fun commentsOfAComicAreListedPostedAndEmptyOnesRefused() {
        val (_, detail) = openComic()
        // The comment tab is opened only after the view model knows the book's uuid.
        waitFor { (activity.supportFragmentManager.primaryNavigationFragment as ComicInfoFragment).viewModel.bookUuid }
        detail.tabLayout.getTabAt(1)!!.select()
        val comments = activity.supportFragmentManager.primaryNavigationFragment as ComicCommentFragment
        waitFor { comments.adapter.comments.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("很好看！"), comments.adapter.comments.map { it.mComment })
        val view = comments.requireView()
        // Sending with an empty input is refused with a toast.
        view.requireViewById<View>(R.id.comment_send).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The text is empty" } }
        view.requireViewById<EditText>(R.id.comment_input).setText("第二次看")
        view.requireViewById<View>(R.id.comment_send).performClick()
        // The posted comment brings the list to two, with the new one first.
        waitFor { comments.adapter.comments.takeIf { it.size == 2 } }
        assertEquals("第二次看", comments.adapter.comments[0].mComment)
        assertTrue(texts(view).contains("第二次看"))
        // Back from the comments: the detail's new view gets its group tabs again.
        activity.onBackPressed()
        val again = (activity.supportFragmentManager.primaryNavigationFragment as ComicInfoFragment).binding as ComicDetailBinding
        waitFor { again.secondTabLayout.tabCount.takeIf { it == 2 } }
        assertEquals(listOf("默认", "单行本"), texts(again.secondTabLayout))
    }

    @Test
    fun roastsOfAChapterAreListedAndPosted() {
        // The comment screen opened with a chapter_id lists that chapter's roasts instead of a
        // comic's comments.
        activity.navController.navigate(R.id.appComicCommentFragment, bundleOf("chapter_id" to "ch-1"))
        val roasts = activity.supportFragmentManager.primaryNavigationFragment as ComicCommentFragment
        waitFor { roasts.adapter.comments.takeIf { it.isNotEmpty() } }
        assertEquals("开头不错", roasts.adapter.comments[0].mComment)
        roasts.requireView().requireViewById<EditText>(R.id.comment_input).setText("好")
        roasts.requireView().requireViewById<View>(R.id.comment_send).performClick()
        waitFor { roasts.adapter.comments.takeIf { it.size == 2 } }
        // Only presence is checked, since the position of the new roast is not asserted.
        assertNotNull(roasts.adapter.comments.find { it.mComment == "好" })
    }
}

/*
 * Acts as a no-argument function whose invoke builds a fresh result on each call from the two
 * captured values, chosen by caseId. Most cases wrap an IntentLoader built from primary and
 * secondary in a source class, and each case passes its own loader index; the TypedSource cases
 * also pass a second number. Case 0 makes a one-entry map, case 4 builds a popup window, and cases
 * 3 and 12 act only for their side effects and return Unit. Where a case casts primary or
 * secondary, a wrong runtime type fails with ClassCastException.
 */
package app.image

import android.app.Application
import android.content.Context
import com.mivatia.module_book.model.source.ComicSource
import com.mivatia.module_book.model.source.NovelSource
import com.mivatia.module_book.ui.viewmodel.IntentLoader
import com.mivatia.module_bookshelf.model.source.BookshelfComicSource
import com.mivatia.module_bookshelf.model.source.BookshelfNovelSource
import com.mivatia.module_home.model.resp.homepage.Banner
import com.mivatia.module_home.model.source.RankSource
import com.mivatia.module_home.model.source.SearchSource
import com.mivatia.module_home.model.source.TopicSource
import com.mivatia.module_home.ui.fragment.HomePageClickHandler
import drawable.DrawableLoader
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope as ViewVisibilityListener
import popup.PopupHost
import source.TypedSource

/**
 * Builds one of several deferred values; [caseId] selects which one, using the
 * captured [primary] and [secondary] objects.
 */
class ProviderFactory(
    val primary: Any?,
    val caseId: Int,
    val secondary: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseId) {
            // primary becomes the sole key and secondary its value; either may be null, since both
            // are typed Any?.
            0 -> mapOf(
                Pair(
                    primary,
                    secondary,
                )
            )
            // The IntentLoader index rises with the case: 0 here, 1 for case 2, then caseId minus
            // 3 from case 5 through case 11.
            1 -> ComicSource(
                IntentLoader(
                    primary,
                    secondary,
                    null,
                    0
                )
            )
            2 -> NovelSource(
                IntentLoader(
                    primary,
                    secondary,
                    null,
                    1
                )
            )
            // This branch runs only for its side effect, and invoke returns Unit here. A primary
            // that isn't a ViewVisibilityListener or a secondary that isn't a Context throws
            // ClassCastException. The body it launched, ConsentDelayAction (a codec load over
            // media3), stays out of the build, so the launch runs an empty body.
            3 -> {
                secondary as Context
                CoroutineLauncher.launch(
                    primary as ViewVisibilityListener,
                    null,
                    null,
                    {},
                    3
                )
                Unit
            }

            4 -> {
                (primary as Application).let { app ->
                    android.widget.PopupWindow(app).apply {
                        // Reading holder.value supplies the host's scrollView as the popup's
                        // content.
                        contentView = (secondary as PopupHost).holder.value.scrollView
                        // A non-focusable popup leaves key input with the window beneath it.
                        isFocusable = false
                        isOutsideTouchable = true
                        // A transparent background gives the popup a drawable without painting
                        // anything over its content.
                        setBackgroundDrawable(
                            DrawableLoader.getDrawable(
                                app,
                                android.R.color.transparent
                            )
                        )
                    }
                }
            }

            // For example, caseId 5 gives SearchSource over IntentLoader index 2, and caseId 9
            // gives BookshelfNovelSource over index 6.
            5 -> SearchSource(
                IntentLoader(
                    primary,
                    secondary,
                    null,
                    2
                )
            )

            6 -> RankSource(
                IntentLoader(
                    primary,
                    secondary,
                    null,
                    3
                )
            )

            7 -> TopicSource(
                IntentLoader(
                    primary,
                    secondary,
                    null,
                    4
                )
            )

            8 -> BookshelfComicSource(
                IntentLoader(
                    primary,
                    secondary,
                    null,
                    5
                )
            )

            9 -> BookshelfNovelSource(
                IntentLoader(
                    primary,
                    secondary,
                    null,
                    6
                )
            )

            10 -> {
                // TypedSource's second argument is 2 here, 3 for case 11, 4 for case 13, 1 for
                // case 14 and 0 for the fallback, while the loader indices continue 7, 8, 9, 10,
                // 11.
                TypedSource(
                    IntentLoader(
                        primary,
                        secondary,
                        null,
                        7
                    ),
                    2
                )
            }

            11 -> {
                TypedSource(
                    IntentLoader(
                        primary,
                        secondary,
                        null,
                        8
                    ),
                    3
                )
            }

            // A null primary skips the handler entirely. A non-null primary that is not a Banner,
            // or a secondary that is not a HomePageClickHandler, throws ClassCastException.
            12 -> {
                (primary as com.mivatia.module_home.model.resp.homepage.Banner?)
                    ?.let { banner ->
                        (secondary as HomePageClickHandler).invoke(banner)
                    }
                Unit
            }
            13 -> {
                // Case 12 takes no loader index, so the count resumes at 9 here after 8 in case
                // 11.
                TypedSource(
                    IntentLoader(
                        primary,
                        secondary,
                        null,
                        9
                    ),
                    4
                )
            }

            14 -> {
                TypedSource(
                    IntentLoader(
                        primary,
                        secondary,
                        null,
                        10
                    ),
                    1
                )
            }

            else -> {
                // Every caseId outside 0 through 14, negatives included, lands here; for example,
                // 15 and -1 both give TypedSource over loader index 11 with type 0.
                TypedSource(
                    IntentLoader(
                        primary,
                        secondary,
                        null,
                        11
                    ),
                    0
                )
            }
        }
    }
}

/*
 * Bundles several unrelated callbacks into one object: Retrofit callback and converter, result
 * transformer, inset listeners and button-size source. Each method casts the shared `target` field
 * to the type it needs, such as a continuation, floating action button, view model, coordinator
 * layout or navigation rail. A wrong or null target therefore throws at the cast. `kind` is fixed
 * by the constructor and only steers `transform`. Some constructors build the target themselves,
 * as an executor, a list or a splash holder, instead of receiving it.
 */
package app.annotations

import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import animeintents.ChapterResult
import animeintents.RegisterState
import animeintents.SearchResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

import com.mivatia.base.tools.extensions.SerializerHolder
import com.mivatia.base.ui.viewmodel.mvi.ResultTransformer
import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_anime.model.resp.UserFailureResp
import com.mivatia.module_anime.model.resp.chapter.AnimeChapterResp
import com.mivatia.module_anime.model.resp.reg.UserRegResp
import com.mivatia.module_anime.model.resp.search.SearchResp
import com.mivatia.module_discover.model.resp.DiscoverComicHomeResp
import com.mivatia.pastemanga.ui.activity.MainActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.LL1IL
import com.google.android.material.internal.llI_2
import com.google.android.material.internal.u4e28u4e28_2
import com.google.android.material.navigationrail.NavigationRailView

import app.fontfamily.MultiRoleHolder

import compat31.MultiRoleHolderApi31

import coordinator.CoordinatorParams

import kotlin.coroutines.Continuation as LibContinuation

import app.viewmodel3.DiscoverViewModel

import fab.ButtonSize

import okhttp3.ResponseBody

import insets.InsetsListener
import insets.InsetsWrapper

import app.base.viewmodel.GetComicHome

import java.util.Objects
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import com.squareup.moshi.internal.Util as JsonDefaults

import retrofit2.HttpException

import threading.WorkerThreadFactory

import widgets.StateListener

class CallbackHolder : Callback<Any?>, Converter<Any?, Any?>, ResultTransformer,
    u4e28u4e28_2, InsetsListener, ButtonSize {
    /**
     * Set once per instance; `transform` handles 4, 12 and 13 specially and treats every other
     * value as the registration case.
     */
    val kind: Int
    /**
     * Stays null after the one-argument constructor, so it must be assigned before any method that
     * casts it is called.
     */
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    fun hideView(view: View) {
        // A detached view keeps its visibility, but the listener is still notified with 0 in both
        // cases.
        if (view.parent != null) view.visibility = View.GONE
        (target as StateListener).onStateChanged(0)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val rawResponse = response.raw()
        // `isSuccessful` holds for codes 200 to 299; a 404, for example, resumes the continuation
        // with an HttpException that keeps the response.
        if (rawResponse.isSuccessful) {
            (target as LibContinuation<Any?>).resumeWith(Result.success(response.body()))
        } else {
            (target as LibContinuation<Any?>).resumeWith(Result.failure(HttpException(response)))
        }
    }

    /**
     * Network or conversion errors resume the same continuation with the throwable, so each call
     * resumes exactly once through one of these two methods.
     */
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        (target as LibContinuation<Any?>).resumeWith(Result.failure(e))
    }

    override fun getButtonHeight(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getButtonWidth(): Int {
        // Example: measuredWidth 200, collapsedPadding 16, extendedPaddingStart 12 and
        // extendedPaddingEnd 12 give 200 - 32 + 24 = 192.
        return ((target as ExtendedFloatingActionButton).measuredWidth - (target as ExtendedFloatingActionButton).collapsedPadding * 2) +
                (target as ExtendedFloatingActionButton).extendedPaddingStart + (target as ExtendedFloatingActionButton).extendedPaddingEnd
    }

    override fun getStartPadding(): Int {
        return (target as ExtendedFloatingActionButton).extendedPaddingStart
    }

    override fun getEndPadding(): Int {
        return (target as ExtendedFloatingActionButton).extendedPaddingEnd
    }

    override fun convert(i: Any?): Any? {
        // A null result from the wrapped converter becomes an empty Optional; the input must be a
        // ResponseBody.
        return Optional.ofNullable((target as Converter<Any?, Any?>).convert(i as ResponseBody))
    }

    override fun transform(i: Any?): Any? {

        when (kind) {
            4 -> {
                i as MangaXResultResp<*>
                // The total is taken only while it is still 0. For example, a first page with
                // mTotal 57 sets 57, and later pages leave it alone.
                if ((target as DiscoverViewModel).total == 0) {
                    (target as DiscoverViewModel).total = (i.mResults as DiscoverComicHomeResp).mTotal
                }
                val it = i.mResults as DiscoverComicHomeResp
                return GetComicHome(it)
            }
            12 -> {
                i as MangaXResultResp<*>
                val searchResp = i.mResults as SearchResp
                // The query string is copied from the target, so the new result pairs the same
                // query with the fresh response.
                return SearchResult((target as SearchResult).queryString, searchResp)
            }
            13 -> {
                i as MangaXResultResp<*>
                val chapterResp = i.mResults as AnimeChapterResp
                return ChapterResult((target as ChapterResult).pathword, chapterResp)
            }
            else -> {
                i as MangaXResultResp<*>
                val code = i.mCode
                // Starts as the current state and is returned unchanged when mResults is null.
                var state = target as RegisterState
                when (code) {
                    //注册成功
                    200 -> {
                        val results = i.mResults
                        val parser = SerializerHolder.converter
                        val regResp = (if (results == null) {
                            null
                        } else if (results is String) {
                            // A String holds raw JSON text for `fromJson`; any other value is an
                            // already decoded tree for `fromJsonValue`.
                            parser.adapter<Any>(UserRegResp::class.java, JsonDefaults.NO_ANNOTATIONS, null).fromJson(results)
                        } else {
                            parser.adapter<Any>(UserRegResp::class.java, JsonDefaults.NO_ANNOTATIONS, null).fromJsonValue(results)
                        }) as UserRegResp?
                        if (regResp != null) {
                            // The parsed response replaces the failure slot with null and sets the
                            // third argument to 3.
                            state = RegisterState.copyOf(state, null, regResp, 3)
                        }
                    }
                    else -> {
                        val results = i.mResults
                        val parser = SerializerHolder.converter
                        val failureResp = (if (results == null) {
                            null
                        } else if (results is String) {
                            parser.adapter<Any>(UserFailureResp::class.java, JsonDefaults.NO_ANNOTATIONS, null).fromJson(results)
                        } else {
                            parser.adapter<Any>(UserFailureResp::class.java, JsonDefaults.NO_ANNOTATIONS, null).fromJsonValue(results)
                        }) as UserFailureResp?
                        if (failureResp != null) {
                            // A non-200 code is parsed as a failure body and sets the third
                            // argument to 5, clearing the registration response.
                            state = RegisterState.copyOf(state, failureResp, null, 5)
                        }
                    }
                }
                return state
            }
        }
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onApplyCoordinatorInsets(view: View, insets: InsetsWrapper): InsetsWrapper {
        val layout = target as CoordinatorLayout
        // Equal insets skip the whole block, including `requestLayout`; `Objects.equals` also
        // treats two nulls as equal.
        if (!Objects.equals(layout.llI, insets)) {
            layout.llI = insets
            val hasInsets = insets.getSystemWindowInsetTop() > 0
            layout.l1IIi1丨 = hasInsets
            // Drawing is skipped only when there is neither a top inset nor a background.
            layout.setWillNotDraw(!hasInsets && layout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                // Stops at the first child that fits system windows and has a behavior; nothing is dispatched
                var i: Int = 0
                val childCount = layout.childCount
                while (i < childCount) {
                    val childAt = layout.getChildAt(i)
                    if (childAt.fitsSystemWindows) {
                        val viewLayoutParams: CoordinatorParams = childAt.layoutParams as CoordinatorParams
                        if (viewLayoutParams.behavior != null && impl.isConsumed()) {
                            break
                        }
                    }
                    i++
                }
            }
            // Runs on every change of insets, whether or not they were consumed.
            layout.requestLayout()
        }
        return insets
    }

    override fun I丨L(view: View, insets: InsetsWrapper, relativePadding: llI_2): InsetsWrapper {
        val systemWindowInsets = insets.impl.getInsets(7)
        // Each edge flag may be null, and then the rail's `fitsSystemWindows` decides.
        if ((target as NavigationRailView).lI丨II ?: (target as NavigationRailView).fitsSystemWindows) {
            relativePadding.ILil += systemWindowInsets.top
        }
        if ((target as NavigationRailView).LL1IL_2 ?: (target as NavigationRailView).fitsSystemWindows) {
            // The padding object is changed in place, so reusing the same object across calls adds
            // the insets again.
            relativePadding.I丨L += systemWindowInsets.bottom
        }
        val isRtl = LL1IL.IL丨丨l(view)
        if ((target as NavigationRailView).L11丨丨丨1 ?: (target as NavigationRailView).fitsSystemWindows) {
            // The start side uses the right inset when `isRtl` is true; for example, right 48 and
            // left 0 add 48.
            relativePadding.IL1Iii += if (isRtl) systemWindowInsets.right else systemWindowInsets.left
        }
        // The end value `I1I` is passed through without any inset added.
        view.setPaddingRelative(relativePadding.IL1Iii, relativePadding.ILil, relativePadding.I1I, relativePadding.I丨L)
        return insets
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(viewModel: DiscoverViewModel, intent: GetComicHome) {
        // The intent argument is not stored; only the view model becomes the target of the kind-4
        // branch.
        kind = 4
        target = viewModel
    }

    constructor(activity: MainActivity) {
        kind = 6
        // API 31 and later use MultiRoleHolderApi31. attachSplashView runs before the holder becomes
        // target.
        val holder: MultiRoleHolder = if (Build.VERSION.SDK_INT >= 31) {
            MultiRoleHolderApi31(activity)
        } else {
            MultiRoleHolder(activity)
        }
        holder.attachSplashView()
        target = holder
    }

    constructor() {
        // A thread-safe list as target; iteration sees a snapshot while writers copy the array.
        kind = 7
        target = CopyOnWriteArrayList<Any?>()
    }

    constructor(threadFactory: WorkerThreadFactory) {
        kind = 8
        // Core size 0 with a SynchronousQueue hands each task to an idle thread or starts a new
        // one, and idle threads end after 60 seconds.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }
}

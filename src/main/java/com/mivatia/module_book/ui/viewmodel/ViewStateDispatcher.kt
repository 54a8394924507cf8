/*
 * Routes callbacks from many unrelated interfaces through one class whose instances carry a
 * numeric kind and a target object. Each overriding method either switches on kind or casts target
 * to the one type it serves. Constructors fix the pair, and every method later casts target, so a
 * kind paired with a target of another type fails with ClassCastException on first use. The
 * methods cover view-state dispatch to fragments and the main activity, window-inset padding,
 * paging submission, back-press exit, image-load progress views, reflective references, track
 * labels from string resources and draw-transform helpers. A companion object creates four
 * database tables and checks a live database against the same schema.
 */
package com.mivatia.module_book.ui.viewmodel

import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Lil_2
import androidx.media3.common.Lu4e28lLLL_2
import androidx.paging.PagingData
import backpress.BackPressEvent
import app.binding2.FragmentSearchComic
import app.binding2.ReaderLoadingBinding
import bindings.StyleableBinding
import bookintent.NullableQueryIntent
import bookintent.NullableUpdateIntent
import cacheimage.CachedImage
import callables.FunctionNode
import callables.NodeVisitor
import collectors.DataCollector
import com.mivatia.base.tools.extensions.BackPressHandler
import com.mivatia.base.tools.extensions.ToastUtils
import com.mivatia.base.tools.extensions.ViewAnimations
import com.mivatia.base.ui.viewmodel.mvi.ResultReducer
import com.mivatia.base.ui.viewmodel.mvi.StateCollector
import com.mivatia.mangax.model.resp.MangaXNullableResultResp
import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_discover.ui.fragment.DiscoverComicFragment
import com.mivatia.module_home.model.resp.search.SearchNovelResp
import com.mivatia.module_home.ui.fragment.HomeFragment
import com.mivatia.module_home.ui.fragment.SearchComicFragment
import com.mivatia.module_home.ui.fragment.TopicErrorAction
import com.mivatia.module_home.ui.fragment.TopicFragment
import com.mivatia.module_home.ui.fragment.TopicResultAction
import com.mivatia.module_main.ui.fragment.HistoryFragment
import com.mivatia.module_main.ui.fragment.ImageFragment
import com.mivatia.module_main.ui.fragment.StyleableFragment
import com.mivatia.module_mine.ui.fragment.IconErrorAction
import com.mivatia.module_mine.ui.fragment.IconResultAction
import com.mivatia.module_mine.ui.fragment.MineIconFragment
import com.mivatia.module_mine.ui.fragment.MineRegFragment
import com.mivatia.module_mine.ui.fragment.RegErrorAction
import com.mivatia.module_mine.ui.fragment.RegResultAction
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import com.mivatia.pastemanga.ui.activity.MainIntentResultAction
import com.mivatia.pastemanga.ui.activity.MainResultAction
import com.mivatia.pastemanga.ui.fragment.MainFragment
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.internal.u4e28u4e28_2
import com.google.android.material.navigation.NavigationView
import com.google.common.collect.IIu4e28LLi_2
import com.google.common.collect.ImmutableMap
import com.google.common.collect.u4e28iL1II_2
import com.google.common.reflect.L11u4e28_2
import com.google.common.reflect.u4e28iIu4e28u4e28LLl_2
import coroutinestate.ResumeHandle
import descriptors.ClassNode
import descriptors.ConstructorNode
import descriptors.GetterNode
import descriptors.ModuleNode
import descriptors.PackageNode
import descriptors.PropertyNode
import descriptors.ReceiverParameterNode
import descriptors.SetterNode
import descriptors.TypeAliasNode
import descriptors.TypeParameterNode
import descriptors.ValueParameterNode
import dialogs.LoadingDialogs
import drawscope.DrawHost
import com.google.common.base.Function
import geometry.Offsets
import geometry.Sizes
import homeintent.HomeIntent
import homeintent.LoadTopic
import homeintent.LoadTopicMap
import homeintent.SearchNovel
import imageload.ImageRequest
import imageload.LoadFinish
import imageload.LoadStart
import imageload.ProgressListener
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.iIi1_2
import kotlin.system.exitProcess
import mainintent.ConfigFallbackIntent
import mainintent.DecodedTextIntent as ConfigIntent
import mainintent.MainIntent
import mainintent.NoticeIntent
import mainintent.SiteByKeyIntent as QueryFallbackIntent
import mainintent.SiteIntent as QueryIntent
import mainlayout.MainLayoutBinding
import memorycache.CacheKey
import memorycache.CacheValue
import memorycache.StrongCache
import menus.MenuCallback
import menus.MenuHost
import intents.GetUpdateInfo as IconInfoIntent
import intents.UploadFile as IconUploadIntent
import intents.MineIntent
import intents.Login as RegisterFollowUpIntent
import intents.Register as RegisterIntent
import noticeui.NoticeViews
import openhelper.ValidationOutcome
import android.os.Build
import reflectimpl.DeclarationContainer
import reflectimpl.FunctionRef
import reflectimpl.MutablePropertyRef0
import reflectimpl.MutablePropertyRef1
import reflectimpl.MutablePropertyRef2
import reflectimpl.PropertyRef0
import reflectimpl.PropertyRef1
import reflectimpl.PropertyRef2
import sizepacking.SizePacker
import sqlite.SqlDatabase
import stateextensions.StateHandlers
import tableinfo.ColumnInfo
import tableinfo.IndexInfo
import tableinfo.TableSchema
import tasks.DeferredTask
import tracks.TrackNameSource
import transforms.TransformScope
import viewstate.ViewStateError
import viewstate.ViewStateResult
import weakcache.WeakCache
import windowinsets.ApplyWindowInsetsListener
import windowinsets.WindowInsetsWrapper
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

class ViewStateDispatcher : StateCollector, DataCollector, BackPressHandler, ResultReducer, ProgressListener,
    ApplyWindowInsetsListener, u4e28u4e28_2, com.google.android.material.internal.lu4e28Li1LL_2, Function<Any?, Any?>,
    MenuCallback, TransformScope, StrongCache, TrackNameSource, NodeVisitor {

    /**
     * Selects the branch in the methods that switch on it: onStateChanged, applyInsetPadding,
     * resolveNullOutput, perform, exitApp and showExitMessage. A value a method does not name
     * falls to its else branch, so an unexpected kind does not throw by itself but casts target to
     * that branch's type.
     */
    @JvmField
    val kind: Int

    /**
     * The object every method casts before use. Its type must match the branch that kind picks,
     * and methods with no kind switch assume one fixed type for it.
     */
    @JvmField
    val target: Any?

    /** The draw context a layer's dispatcher holds as its target (the home tabs' indicator draws through it). */
    val context: Any?
        get() = target

    /**
     * The caller supplies both halves of the pair here, and nothing checks that target fits the
     * kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Pairs kind 28 with a declaration container, the target that createPropertyAccessor and
     * wrapWithTransformer cast to when they build references.
     */
    constructor(container: DeclarationContainer) {
        this.kind = 28
        this.target = container
    }

    /**
     * Stores the group's overlay, not the group itself, so target holds that overlay object.
     */
    constructor(group: ViewGroup) {
        this.kind = 16
        this.target = group.overlay
    }

    /**
     * Pairs kind 27 with Resources, the target cast by getRoleFlagsLabel, joinNonEmpty,
     * buildTrackLabel and getLanguageLabel.
     */
    constructor(resources: Resources) {
        this.kind = 27
        this.target = resources
    }

    /**
     * Pairs kind 20 with an empty immutable map. resolveTypeVariable reads target as that map, so
     * with this constructor every lookup misses and only the bounds path runs.
     */
    constructor() {
        this.kind = 20
        this.target = ImmutableMap.of<Any, Any>()
    }

    /**
     * Kind 2 finishes the activity of a DiscoverComicFragment target; any other kind treats target
     * as a HomeFragment.
     */
    override fun exitApp() {
        when (kind) {
            2 -> {
                (target as DiscoverComicFragment).requireActivity().finish()
                // exitProcess ends the process right after finish() is requested, so the method
                // never returns normally and nothing after it runs.
                exitProcess(0)
            }
            else -> {
                (target as HomeFragment).requireActivity().finish()
                exitProcess(0)
            }
        }
    }

    override fun onNavigationItemSelected(menu: MenuHost, item: MenuItem): Boolean {
        target as NavigationView
        return false
    }

    override fun onMenuModeChange(menu: MenuHost) {
    }

    /**
     * Applies system-bar insets as margins or padding on views taken from target, then returns the
     * CONSUMED constant instead of the incoming insets.
     */
    override fun applyInsetPadding(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        when (kind) {
            // Kind 8: target is a StyleableFragment whose binding must already exist, since
            // mBinding!! throws while it is null.
            8 -> {
                val impl = insets.impl
                val statusBarInsets = impl.getInsets(WindowInsets.Type.systemBars())
                impl.getInsets(WindowInsets.Type.systemGestures())
                val binding = (target as StyleableFragment).mBinding!! as StyleableBinding
                val root = binding.root
                val statusBarLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                // The top margin of the binding root follows the system-bar top inset; for
                // example, a 24 px inset gives a 24 px margin. Reassigning layoutParams makes the
                // view pick up the change.
                statusBarLayoutParams.topMargin = statusBarInsets.top
                root.layoutParams = statusBarLayoutParams

                // The view this listener is attached to takes the left and right system-bar insets
                // as its side margins.
                val navigateBarParams = view.layoutParams as ViewGroup.MarginLayoutParams
                navigateBarParams.leftMargin = statusBarInsets.left
                navigateBarParams.rightMargin = statusBarInsets.right
                view.layoutParams = navigateBarParams

                return WindowInsetsWrapper.CONSUMED
            }
            else -> {
                // Other kinds: target is a MainFragment. Only the top padding of the status bar
                // view and top container and the bottom padding of the bottom container change;
                // every other side keeps its current value.
                val impl = insets.impl
                val systemBarInsets = impl.getInsets(WindowInsets.Type.systemBars())
                impl.getInsets(WindowInsets.Type.systemGestures())
                val fragment = target as MainFragment
                val statusBarView = MainFragment.requireStatusBinding(fragment).statusBarView
                val paddingLeft = statusBarView.paddingLeft
                val paddingRight = statusBarView.paddingRight
                val paddingBottom = statusBarView.paddingBottom
                // One top value feeds both the status bar view and the top container, so both
                // shift by the same inset.
                val top = systemBarInsets.top
                statusBarView.setPadding(paddingLeft, top, paddingRight, paddingBottom)
                val topContainer = (fragment.mBinding!! as MainLayoutBinding).topContainer
                topContainer.setPadding(topContainer.paddingLeft, top, topContainer.paddingRight, topContainer.paddingBottom)
                val bottomContainer = (fragment.mBinding!! as MainLayoutBinding).bottomContainer
                // The bottom container's bottom padding equals the system-bar bottom inset; for
                // example, a 48 px bar gives 48 px of padding.
                bottomContainer.setPadding(bottomContainer.paddingLeft, bottomContainer.paddingTop, bottomContainer.paddingRight, systemBarInsets.bottom)
                return WindowInsetsWrapper.CONSUMED
            }
        }
    }

    /**
     * Receives each new intent from a state stream and, per kind, hands its view state to error
     * and result actions bound to the owning screen. Every branch returns Unit, never a suspension
     * marker.
     */
    override fun onStateChanged(value: Any?, handler: ResumeHandle): Any? {
        val owner = target
        when (kind) {
            // Kind 5: TopicFragment. LoadTopic registers both an error and a result action;
            // LoadTopicMap registers only a result action.
            5 -> {
                val intent = value as HomeIntent
                val selfFragment = owner as TopicFragment
                if (intent is LoadTopic) {
                    val mViewState = intent.mViewState
                    StateHandlers.doOnError(mViewState, TopicErrorAction(selfFragment))
                    StateHandlers.doOnResult(mViewState, TopicResultAction(selfFragment, intent))
                } else {
                    // Any HomeIntent other than these two types throws here. The other kinds
                    // instead ignore intents they do not handle.
                    if (intent !is LoadTopicMap) {
                        throw NoWhenBranchMatchedException()
                    }
                    StateHandlers.doOnResult(intent.mViewState, TopicResultAction(intent, selfFragment))
                }
                return Unit
            }
            // Kind 9: MineIconFragment. The error action gets 1 for IconInfoIntent and 0 for
            // IconUploadIntent. The state is tested for ViewStateError and ViewStateResult
            // separately, so a state of neither type registers no action.
            9 -> {
                val intent = value as MineIntent
                val fragment = owner as MineIconFragment
                if (intent is IconInfoIntent) {
                    val mViewState = intent.mViewState
                    if (mViewState is ViewStateError) {
                        intent.withState(IconErrorAction(fragment, 1))
                    }
                    if (mViewState is ViewStateResult) {
                        intent.withState(IconResultAction(intent, fragment))
                    }
                } else if (intent is IconUploadIntent) {
                    val mViewState = intent.mViewState
                    if (mViewState is ViewStateError) {
                        intent.withState(IconErrorAction(fragment, 0))
                    }
                    if (mViewState is ViewStateResult) {
                        intent.withState(IconResultAction(fragment, intent))
                    }
                }
                return Unit
            }
            // Kind 10: MineRegFragment. RegisterIntent uses the shared doOnError and doOnResult
            // helpers, while RegisterFollowUpIntent handles its error inline.
            10 -> {
                val intent = value as MineIntent
                val fragment = owner as MineRegFragment
                if (intent is RegisterIntent) {
                    val mViewState = intent.mViewState
                    StateHandlers.doOnError(mViewState, RegErrorAction(fragment, 2))
                    StateHandlers.doOnResult(mViewState, RegResultAction(fragment, intent))
                } else if (intent is RegisterFollowUpIntent) {
                    val mViewState = intent.mViewState
                    if (mViewState is ViewStateError) {
                        // A null error message falls back to the generic unknown-error string. The
                        // loading dialog is dismissed after the toast, so it does not stay open
                        // after a failure.
                        val message = mViewState.msg ?: fragment.getString(R.string.mangax_unknow_error)
                        ToastUtils.toast(6, message)
                        LoadingDialogs.dismiss(fragment)
                    }
                    StateHandlers.doOnResult(mViewState, RegResultAction(intent, fragment))
                }
                return Unit
            }
            else -> {
                // Any other kind: target is MainActivity and the intent is a MainIntent.
                // MainIntent types not tested below fall through, and only Unit is returned.
                val intent = value as MainIntent
                val activity = owner as MainActivity
                if (intent is QueryIntent) {
                    val mViewState = intent.mViewState
                    // A failed QueryIntent queues a QueryFallbackIntent with the same key and a
                    // null second argument through the activity's view model. Its outcome arrives
                    // later as a separate state, handled by the next branch.
                    if (mViewState is ViewStateError) {
                        activity.mainViewModel().input(QueryFallbackIntent(intent.key, null))
                    }
                    StateHandlers.doOnResult(mViewState, MainResultAction(intent, activity, 0))
                } else if (intent is QueryFallbackIntent) {
                    val mViewState = intent.mViewState
                    if (mViewState is ViewStateError) {
                        val noticeBinding = activity.noticeBinding
                        if (noticeBinding != null) {
                            NoticeViews.dismiss(noticeBinding)
                        }
                    }
                    StateHandlers.doOnResult(mViewState, MainResultAction(intent, activity, 1))
                } else if (intent is NoticeIntent) {
                    val mViewState = intent.mViewState
                    if (mViewState is ViewStateError) {
                        val noticeBinding = activity.noticeBinding
                        if (noticeBinding != null) {
                            NoticeViews.dismiss(noticeBinding)
                        }
                    }
                    if (mViewState is ViewStateResult) {
                        val noticeBinding = activity.noticeBinding
                        if (noticeBinding != null) {
                            val lifecycleScope = activity.lifecycleScope
                            val notice = intent.notice
                            if (notice != null) {
                                ViewAnimations.animateFadeIn(noticeBinding.noticeView, 500L)
                                    .withEndAction(DeferredTask(noticeBinding, notice, lifecycleScope, 5))
                            }
                        }
                    }
                } else if (intent is ConfigIntent) {
                    val mViewState = intent.mViewState
                    // ConfigIntent follows the same retry pattern as QueryIntent: on error a
                    // ConfigFallbackIntent with the same key is queued. Both report results
                    // through MainIntentResultAction, with 0 for the first attempt and 1 for the
                    // fallback.
                    if (mViewState is ViewStateError) {
                        activity.mainViewModel().input(ConfigFallbackIntent(intent.key, null))
                    }
                    StateHandlers.doOnResult(mViewState, MainIntentResultAction(intent, 0))
                } else if (intent is ConfigFallbackIntent) {
                    StateHandlers.doOnResult(intent.mViewState, MainIntentResultAction(intent, 1))
                }
                return Unit
            }
        }
    }

    /**
     * Forwards every entry to the WeakCache held in target. lookup always returns null,
     * shouldHandle always returns false and clear does nothing, so this cache keeps no entries of
     * its own.
     */
    override fun setupWithStrategy(key: CacheKey, image: CachedImage, extras: Map<*, *>, size: Long) {
        (target as WeakCache).set(key, image, extras, size)
    }

    override fun getTimeoutMillis(): Long = 0L

    override fun visitClass(node: ClassNode, data: Any?): Any? = null

    /**
     * Builds a reflective property reference whose arity equals the receiver count, choosing the
     * Mutable family for var properties. Example: a var with a dispatch receiver and no extension
     * receiver gives receiverCount 1 and a MutablePropertyRef1; a val with both receivers gives a
     * PropertyRef2.
     */
    override fun createPropertyAccessor(property: PropertyNode, data: Any?): Any? {
        val receiverCount = (if (property.dispatchReceiver != null) 1 else 0) +
            (if (property.extensionReceiver != null) 1 else 0)
        val isMutable = property.isVar
        val container = target as DeclarationContainer

        if (isMutable) {
            when (receiverCount) {
                0 -> return MutablePropertyRef0(container, property)
                1 -> return MutablePropertyRef1(container, property)
                2 -> return MutablePropertyRef2(container, property)
            }
        } else {
            when (receiverCount) {
                0 -> return PropertyRef0(container, property)
                1 -> return PropertyRef1(container, property)
                2 -> return PropertyRef2(container, property)
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: $property")
    }

    /**
     * Constructors, getters and setters all become FunctionRef objects via wrapWithTransformer,
     * while the class, package, module, type and parameter visits return null.
     */
    override fun visitConstructor(node: ConstructorNode, data: Any?): Any? {
        return wrapWithTransformer(node, data)
    }

    /**
     * Returns a copy of the intent held in target with its result filled in; kind picks the intent
     * type. Kinds 0 and 1 accept a null response and store it as is.
     */
    override fun resolveNullOutput(value: Any?): Any? {
        when (kind) {
            0 -> {
                val resp = value as MangaXNullableResultResp<*>?
                return (target as NullableQueryIntent).copy(result = resp)
            }
            1 -> {
                val resp = value as MangaXNullableResultResp<*>?
                return (target as NullableUpdateIntent).copy(result = resp)
            }
            // Kind 25 and the else branch cast value to a non-null MangaXResultResp, so a null
            // value fails the cast. Only its mResults, which may be null, reaches the copy.
            25 -> {
                val mResults = (value as MangaXResultResp<*>).mResults as SearchNovelResp?
                return (target as SearchNovel).copy(result = mResults)
            }
            else -> {
                // Every kind other than 0, 1 and 25 is treated as a LoadTopicMap, whose result is
                // mResults read as a map.
                val mResults = (value as MangaXResultResp<*>).mResults as Map<*, *>?
                return (target as LoadTopicMap).copy(result = mResults)
            }
        }
    }

    /**
     * Resolves a type variable through the map held in target. When the map has no entry, it falls
     * back to the variable's bounds, resolved against context.
     */
    fun resolveTypeVariable(variable: TypeVariable<*>, context: com.google.common.reflect.lu4e28Li1LL_2): Type {
        val key = com.google.common.reflect.iIu4e28LLL1_2(variable)
        @Suppress("UNCHECKED_CAST")
        val type = (target as ImmutableMap<Any?, Type?>)[key]
        // With no mapping and no declared bounds, the variable is returned unchanged.
        if (type == null) {
            val bounds = variable.bounds
            if (bounds.isEmpty()) {
                return variable
            }
            val types = com.google.common.reflect.u4e28il_2(context).I1I(bounds)
            // When the flag on u4e28iIu4e28u4e28LLl_2 is set and the resolved bounds are
            // element-for-element equal to the originals, the original variable is reused instead
            // of building a new one.
            if (u4e28iIu4e28u4e28LLl_2.IL1Iii && Arrays.equals(bounds, types)) {
                return variable
            }
            // Otherwise a new variable is built with the same generic declaration and name but the
            // resolved bounds.
            return L11u4e28_2.Ilil(variable.genericDeclaration, variable.name, types)
        }
        // A mapped type is itself resolved against context before it is returned.
        return com.google.common.reflect.u4e28il_2(context).ILil(type)
    }

    /**
     * Updates the inset values stored on the target BottomAppBar from initialState and returns
     * initialState unchanged. Each side is recorded only when the bar's matching flag is set.
     */
    override fun I丨L(
        view: View,
        initialState: WindowInsetsWrapper,
        padding: com.google.android.material.internal.llI_2,
    ): WindowInsetsWrapper {
        val bar = target as BottomAppBar
        if (bar.ILI1Ll) {
            bar.li = initialState.systemInsetBottom()
        }
        var leftChanged = false
        if (bar.l丨) {
            // The change is computed before the store. Example: a stored left of 0 and an incoming
            // 24 give leftChanged true and store 24; a second call with 24 then gives false.
            leftChanged = bar.iil1丨 != initialState.systemInsetLeft()
            bar.iil1丨 = initialState.systemInsetLeft()
        }
        var rightChanged = false
        if (bar.丨1丨iIl) {
            rightChanged = bar.丨IillIi != initialState.systemInsetRight()
            bar.丨IillIi = initialState.systemInsetRight()
        }
        // Only a changed left or right inset cancels the two pending values and reruns the two bar
        // methods. A bottom-only change just updates li.
        if (leftChanged || rightChanged) {
            bar.iIl1il丨?.cancel()
            bar.丨i1丨1丨LL?.cancel()
            bar.I丨Ii()
            bar.丨iI丨丨LLl()
        }
        return initialState
    }

    override fun visitGetter(node: GetterNode, data: Any?): Any? {
        return wrapWithTransformer(node, data)
    }

    /**
     * Casts target to com.google.android.material.internal.I1I_2; when its Lil accepts the
     * typeface, L丨1丨1丨I is called with false.
     */
    override fun L11丨丨丨1(typeface: Typeface) {
        val helper = target as com.google.android.material.internal.I1I_2
        if (helper.Lil(typeface)) {
            helper.L丨1丨1丨I(false)
        }
    }

    /**
     * Scales the transform of the target DrawHost around pivot, whose x and y are unpacked from
     * the Long. The scale sits between two translations by opposite offsets, and the three calls
     * must stay in this order.
     */
    fun scaleAroundPivot(pivot: Long, dx: Float, dy: Float) {
        val transform = (target as DrawHost).transform()
        transform.translate(Offsets.x(pivot), Offsets.y(pivot))
        transform.scale(dx, dy)
        transform.translate(-Offsets.x(pivot), -Offsets.y(pivot))
    }

    override fun shouldHandle(key: CacheKey): Boolean = false

    override fun visitPackage(node: PackageNode, data: Any?): Any? = null

    override fun visitModule(node: ModuleNode, data: Any?): Any? = null

    /**
     * Builds a label from the bit flags in format.l丨Li1LL: bit 2 adds the alternate role, bit 4
     * supplementary, bit 8 commentary, and either bit of 0x440 closed captions. Example: flags
     * 0x0C give supplementary and commentary joined by the exo_item_list pattern, and flags 0 give
     * "".
     */
    fun getRoleFlagsLabel(format: Lil_2): String {
        val alternate = format.l丨Li1LL and 2
        val resources = target as Resources
        var roleFlagsString = if (alternate != 0) {
            resources.getString(R.string.exo_track_role_alternate)
        } else {
            ""
        }
        val roleFlags = format.l丨Li1LL
        if ((roleFlags and 4) != 0) {
            roleFlagsString = joinNonEmpty(roleFlagsString, resources.getString(R.string.exo_track_role_supplementary))
        }
        if ((roleFlags and 8) != 0) {
            roleFlagsString = joinNonEmpty(roleFlagsString, resources.getString(R.string.exo_track_role_commentary))
        }
        return if ((roleFlags and 0x440) != 0) {
            joinNonEmpty(roleFlagsString, resources.getString(R.string.exo_track_role_closed_captions))
        } else {
            roleFlagsString
        }
    }

    /**
     * Joins its arguments through the exo_item_list format, skipping empty strings. Example: ("",
     * "A", "B") first gives "A", then format(A, B); no non-empty argument gives "". Each join
     * nests the previous result, so three items are formatted twice.
     */
    fun joinNonEmpty(vararg items: String): String {
        var result = ""
        for (item in items) {
            if (item.length > 0) {
                result = if (TextUtils.isEmpty(result)) {
                    item
                } else {
                    (target as Resources).getString(R.string.exo_item_list, result, item)
                }
            }
        }
        return result
    }

    override fun visitTypeParameter(node: TypeParameterNode, data: Any?): Any? = null

    override fun onDurationChanged(durationUs: Long) {
    }

    /**
     * Reads I11L from target and then I11L from that object, and returns its column for input.
     */
    override fun apply(input: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return ((target as IIu4e28LLi_2<*, *, *>).I11L as u4e28iL1II_2<Any?, Any?, Any?>).I11L.column(input)
    }

    override fun clear() {
    }

    override fun visitDeserialized(node: iIi1_2, data: Any?): Any? = null

    /**
     * Runs when an image load starts and resets the message view to "-1%" on the target
     * ImageFragment, whose binding must exist.
     */
    override fun setProgressPlaceholder(request: ImageRequest, start: LoadStart) {
        val binding = (target as ImageFragment).mBinding!!
        (binding as ReaderLoadingBinding).messageView.text = "-1%"
    }

    override fun lookup(key: CacheKey): CacheValue? = null

    /**
     * Translates the transform of the target DrawHost by dx and dy without touching its size.
     */
    fun translatePivot(dx: Float, dy: Float) {
        (target as DrawHost).transform().translate(dx, dy)
    }

    /**
     * Shrinks the target DrawHost by the given amounts, then shifts drawing by dx, dy. Example: a
     * size of 100 x 80 with dx 10, dy 5, dWidth 20 and dHeight 15 gives 70 x 60 and a (10, 5)
     * translation.
     */
    fun setBoundsAndTranslate(dx: Float, dy: Float, dWidth: Float, dHeight: Float) {
        val host = target as DrawHost
        val transform = host.transform()
        val size = SizePacker.pack(
            Sizes.width(host.size()) - (dWidth + dx),
            Sizes.height(host.size()) - (dHeight + dy)
        )
        // The negated >= tests also reject NaN. The throw comes before setSize, so a rejected call
        // leaves both size and transform untouched.
        if (!(Sizes.width(size) >= 0.0f) || !(Sizes.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        host.setSize(size)
        transform.translate(dx, dy)
    }

    override fun visitReceiverParameter(node: ReceiverParameterNode, data: Any?): Any? = null

    /**
     * Builds a display name for a track format. The type comes from Lu4e28lLLL_2.I丨iL on
     * format.lIi丨I, and when that gives -1 it is inferred from the codecs and the other fields.
     */
    fun buildTrackLabel(format: Lil_2): String {
        var trackType = Lu4e28lLLL_2.I丨iL(format.lIi丨I)
        val channelCount = format.L丨lLLL
        val height = format.iIlLiL
        val width = format.iIi1
        if (trackType == -1) {
            val codecs = format.丨il
            // The inference runs in this order: a non-null L丨1丨1丨I(codecs) gives 2; otherwise a
            // non-null IL1Iii(codecs) gives 1; otherwise any known width or height gives 2;
            // otherwise a known channelCount or lI丨II gives 1. If all of these are -1, the type
            // stays -1.
            trackType = if (Lu4e28lLLL_2.L丨1丨1丨I(codecs) == null) {
                if (Lu4e28lLLL_2.IL1Iii(codecs) == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.lI丨II == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                2
            }
        }
        val resources = target as Resources
        val bitrate = format.L丨1丨1丨I
        // Type 2 joins role flags, resolution and bitrate; type 1 joins language, channel layout
        // and bitrate; any other type uses only the language label. Bitrate is shown in millions,
        // so 2500000 passes 2.5 to the format string.
        val trackName: String = if (trackType == 2) {
            joinNonEmpty(
                getRoleFlagsLabel(format),
                if (width != -1 && height != -1) {
                    resources.getString(R.string.exo_track_resolution, width, height)
                } else {
                    ""
                },
                if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f) else ""
            )
        } else if (trackType == 1) {
            // Counts 6 and 7 share the 5.1 label. Counts of 3 and up other than 6, 7 and 8 get the
            // generic surround string, and counts below 1 add nothing.
            val channel = if (channelCount != -1 && channelCount >= 1) {
                when (channelCount) {
                    1 -> resources.getString(R.string.exo_track_mono)
                    2 -> resources.getString(R.string.exo_track_stereo)
                    6, 7 -> resources.getString(R.string.exo_track_surround_5_point_1)
                    8 -> resources.getString(R.string.exo_track_surround_7_point_1)
                    else -> resources.getString(R.string.exo_track_surround)
                }
            } else {
                ""
            }
            joinNonEmpty(
                getLanguageLabel(format),
                channel,
                if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f) else ""
            )
        } else {
            getLanguageLabel(format)
        }

        // An empty name falls back to the unknown-name string with the language, if it has text
        // after trimming; otherwise the plain unknown string is used.
        if (trackName.length != 0) {
            return trackName
        }
        val language = format.I丨L
        return if (language != null && language.trim { it <= ' ' }.isNotEmpty()) {
            resources.getString(R.string.exo_track_unknown_name, language)
        } else {
            resources.getString(R.string.exo_track_unknown)
        }
    }

    /**
     * Runs when loading finishes and hides the progress indicator and message view as INVISIBLE,
     * which, unlike GONE, keeps their layout space.
     */
    override fun hideOverlayViews(request: ImageRequest, finish: LoadFinish) {
        val fragment = target as ImageFragment
        (fragment.mBinding!! as ReaderLoadingBinding).progressIndicator.visibility = View.INVISIBLE
        (fragment.mBinding!! as ReaderLoadingBinding).messageView.visibility = View.INVISIBLE
    }

    /**
     * Wraps any function node, constructors and accessors included, in a FunctionRef against the
     * declaration container in target; data is ignored.
     */
    override fun wrapWithTransformer(node: FunctionNode, data: Any?): Any? {
        return FunctionRef(target as DeclarationContainer, node)
    }

    /**
     * Shows the exit prompt as a toast from the fragment that kind selects: kind 2 uses
     * DiscoverComicFragment and all other kinds use HomeFragment, the same split as exitApp.
     */
    override fun showExitMessage(item: BackPressEvent) {
        when (kind) {
            2 -> {
                val text = (target as DiscoverComicFragment).getString(R.string.base_exit_app)
                ToastUtils.toast(6, text)
            }
            else -> {
                val text = (target as HomeFragment).getString(R.string.base_exit_app)
                ToastUtils.toast(6, text)
            }
        }
    }

    /**
     * Combines a display-language name with role flags, and falls back to format.ILil when both
     * are empty. An empty language or "und" adds no language part.
     */
    fun getLanguageLabel(format: Lil_2): String {
        val language = format.I丨L
        var languageLabel: String
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val sdkInt = Build.VERSION.SDK_INT
            // On newer releases the language is parsed as a BCP 47 tag through forLanguageTag;
            // older ones build the Locale from the raw string.
            val locale = if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) Locale.forLanguageTag(language) else Locale(language)
            // From API 24 the DISPLAY category locale names the language, so "fr" under an English
            // display locale becomes "French".
            val displayLocale = if (sdkInt >= Build.VERSION_CODES.N) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            languageLabel = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(languageLabel)) {
                // Capitalize the first letter.
                try {
                    // offsetByCodePoints steps over one whole code point, so a surrogate pair at
                    // the start is uppercased as a unit rather than split.
                    val upperIndex = languageLabel.offsetByCodePoints(0, 1)
                    languageLabel = languageLabel.substring(0, upperIndex).uppercase(displayLocale) +
                        languageLabel.substring(upperIndex)
                } catch (e: IndexOutOfBoundsException) {
                    // The name is kept unchanged when it has no first code point.
                }
            } else {
                languageLabel = ""
            }
        } else {
            languageLabel = ""
        }
        // Role flags come after the language, so English with the commentary flag gives
        // format(English, commentary label).
        var label = joinNonEmpty(languageLabel, getRoleFlagsLabel(format))
        if (TextUtils.isEmpty(label)) {
            val formatLabel = format.ILil
            label = if (!TextUtils.isEmpty(formatLabel)) formatLabel else ""
        }
        return label
    }

    /**
     * Submits PagingData from a collector to a fragment's adapter. Kind 4 targets
     * SearchComicFragment; every other kind uses HistoryFragment's firstPager.
     */
    override fun perform(newState: Any?, handler: ResumeHandle): Any? {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val pagingData = newState as PagingData<Any>
                val fragment = target as SearchComicFragment
                // The hint fades out only while it is showing.
                if ((fragment.mBinding!! as FragmentSearchComic).homeSearchComicTips.visibility == View.VISIBLE) {
                    ViewAnimations.animateFadeOut((fragment.mBinding!! as FragmentSearchComic).homeSearchComicTips)
                }
                val adapter = fragment.comicAdapter
                var result: Any? = Unit
                if (adapter != null) {
                    val submitted = adapter.Ilil(pagingData, handler)
                    // Only COROUTINE_SUSPENDED is passed on, so the collecting coroutine suspends
                    // until the adapter resumes it through handler; any other return becomes Unit.
                    // A null adapter drops the data and returns Unit.
                    if (submitted === COROUTINE_SUSPENDED) {
                        result = submitted
                    }
                }
                return result
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val pagingData = newState as PagingData<Any>
                // The history screen has no hint fade and follows the same suspension rule as kind
                // 4.
                val adapter = (target as HistoryFragment).firstPager
                var result: Any? = Unit
                if (adapter != null) {
                    val submitted = adapter.Ilil(pagingData, handler)
                    if (submitted === COROUTINE_SUSPENDED) {
                        result = submitted
                    }
                }
                return result
            }
        }
    }

    override fun visitValueParameter(node: ValueParameterNode, data: Any?): Any? = null

    override fun visitSetter(node: SetterNode, data: Any?): Any? {
        return wrapWithTransformer(node, data)
    }

    override fun visitTypeAlias(node: TypeAliasNode, data: Any?): Any? = null

    companion object {

        /**
         * Checks four tables in a fixed order against expected schemas and returns at the first
         * mismatch, with a message holding both the expected and the found schema; later tables
         * are then not read. When all four match, the outcome is valid with a null message.
         */
        @JvmStatic
        fun validateCopymangaSchema(database: SqlDatabase): ValidationOutcome {
            // Each ColumnInfo mirrors createCopymangaTables: the first number is the column's
            // position in the primary key, or 0, and the boolean matches NOT NULL. Example:
            // password is declared without NOT NULL, so it has false.
            val _columnsCopymangaAccountTable = HashMap<String, ColumnInfo>(7).apply {
                put("username", ColumnInfo(1, 1, "username", "TEXT", null, true))
                put("password", ColumnInfo(0, 1, "password", "TEXT", null, false))
                put("nickname", ColumnInfo(0, 1, "nickname", "TEXT", null, true))
                put("gender", ColumnInfo(0, 1, "gender", "TEXT", null, false))
                put("token", ColumnInfo(0, 1, "token", "TEXT", null, true))
                put("icon", ColumnInfo(0, 1, "icon", "TEXT", null, false))
                put("create_date", ColumnInfo(0, 1, "create_date", "TEXT", null, true))
            }

            val _foreignKeysCopymangaAccountTable = HashSet<Any>(0)

            val _indicesCopymangaAccountTable = HashSet<Any>(0)

            val _infoCopymangaAccountTable = TableSchema(
                "copymanga_account_table",
                _columnsCopymangaAccountTable,
                _foreignKeysCopymangaAccountTable,
                _indicesCopymangaAccountTable
            )

            // The live schema is read by table name and compared with the expected one through
            // equals.
            val _existingCopymangaAccountTable = TableSchema.read(database, "copymanga_account_table")

            if (_infoCopymangaAccountTable != _existingCopymangaAccountTable) {
                return ValidationOutcome(
                    "copymanga_account_table(com.mivatia.mangax.database.entity.MangaXMineAccountEntity).\n Expected:\n" +
                        "$_infoCopymangaAccountTable\n Found:\n$_existingCopymangaAccountTable",
                    false
                )
            }

            val _columnsCopymangaBookChapterTable = HashMap<String, ColumnInfo>(7).apply {
                put("book_uuid", ColumnInfo(1, 1, "book_uuid", "TEXT", null, true))
                put("book_name", ColumnInfo(0, 1, "book_name", "TEXT", null, true))
                put("book_type", ColumnInfo(0, 1, "book_type", "INTEGER", null, true))
                put("chapter_name", ColumnInfo(0, 1, "chapter_name", "TEXT", null, true))
                put("chapter_uuid", ColumnInfo(0, 1, "chapter_uuid", "TEXT", null, true))
                put("chapter_next_uuid", ColumnInfo(0, 1, "chapter_next_uuid", "TEXT", null, false))
                put("chapter_prev_uuid", ColumnInfo(0, 1, "chapter_prev_uuid", "TEXT", null, false))
            }

            val _foreignKeysCopymangaBookChapterTable = HashSet<Any>(0)

            val _indicesCopymangaBookChapterTable = HashSet<Any>(0)

            val _infoCopymangaBookChapterTable = TableSchema(
                "copymanga_book_chapter_table",
                _columnsCopymangaBookChapterTable,
                _foreignKeysCopymangaBookChapterTable,
                _indicesCopymangaBookChapterTable
            )

            val _existingCopymangaBookChapterTable = TableSchema.read(database, "copymanga_book_chapter_table")

            if (_infoCopymangaBookChapterTable != _existingCopymangaBookChapterTable) {
                return ValidationOutcome(
                    "copymanga_book_chapter_table(com.mivatia.mangax.database.entity.MangaXChapterEntity).\n Expected:\n" +
                        "$_infoCopymangaBookChapterTable\n Found:\n$_existingCopymangaBookChapterTable",
                    false
                )
            }

            // account has primary-key position 1 and comic_uuid has 2, matching the composite
            // PRIMARY KEY(account, comic_uuid).
            val _columnsCopymangaComicReaderTable = HashMap<String, ColumnInfo>(8).apply {
                put("account", ColumnInfo(1, 1, "account", "TEXT", null, true))
                put("comic_uuid", ColumnInfo(2, 1, "comic_uuid", "TEXT", null, true))
                put("chapter_uuid", ColumnInfo(0, 1, "chapter_uuid", "TEXT", null, true))
                put("chapter_id", ColumnInfo(0, 1, "chapter_id", "INTEGER", null, true))
                put(
                    "chapter_page_position",
                    ColumnInfo(0, 1, "chapter_page_position", "INTEGER", null, true)
                )
                put(
                    "chapter_page_position_offset",
                    ColumnInfo(0, 1, "chapter_page_position_offset", "INTEGER", null, true)
                )
                put("update_at", ColumnInfo(0, 1, "update_at", "INTEGER", null, true))
                put("created_at", ColumnInfo(0, 1, "created_at", "INTEGER", null, true))
            }

            val _foreignKeysCopymangaComicReaderTable = HashSet<Any>(0)

            // The single expected index must match the CREATE INDEX statement in both name and
            // column.
            val _indicesCopymangaComicReaderTable = HashSet<Any>(1).apply {
                add(
                    IndexInfo(
                        "index_copymanga_comic_reader_table_comic_uuid",
                        false,
                        Arrays.asList("comic_uuid"),
                        Arrays.asList("ASC")
                    )
                )
            }

            val _infoCopymangaComicReaderTable = TableSchema(
                "copymanga_comic_reader_table",
                _columnsCopymangaComicReaderTable,
                _foreignKeysCopymangaComicReaderTable,
                _indicesCopymangaComicReaderTable
            )

            val _existingCopymangaComicReaderTable = TableSchema.read(database, "copymanga_comic_reader_table")

            if (_infoCopymangaComicReaderTable != _existingCopymangaComicReaderTable) {
                return ValidationOutcome(
                    "copymanga_comic_reader_table(com.mivatia.mangax.database.entity.MangaXMineReaderComicEntity).\n Expected:\n" +
                        "$_infoCopymangaComicReaderTable\n Found:\n$_existingCopymangaComicReaderTable",
                    false
                )
            }

            val _columnsCopymangaComicChapterPageTable = HashMap<String, ColumnInfo>(11).apply {
                put("mID", ColumnInfo(1, 1, "mID", "INTEGER", null, true))
                put("timestamp", ColumnInfo(0, 1, "timestamp", "TEXT", null, true))
                put("comic_name", ColumnInfo(0, 1, "comic_name", "TEXT", null, true))
                put("pathword", ColumnInfo(0, 1, "pathword", "TEXT", null, true))
                put("uuid", ColumnInfo(0, 1, "uuid", "TEXT", null, true))
                put("chapter_id", ColumnInfo(0, 1, "chapter_id", "TEXT", null, true))
                put("chapter_name", ColumnInfo(0, 1, "chapter_name", "TEXT", null, true))
                put("chapter_count", ColumnInfo(0, 1, "chapter_count", "INTEGER", null, true))
                put("chapter_update", ColumnInfo(0, 1, "chapter_update", "TEXT", null, true))
                put("chapter_next_uuid", ColumnInfo(0, 1, "chapter_next_uuid", "TEXT", null, false))
                put("chapter_prev_uuid", ColumnInfo(0, 1, "chapter_prev_uuid", "TEXT", null, false))
            }

            val _foreignKeysCopymangaComicChapterPageTable = HashSet<Any>(0)

            val _indicesCopymangaComicChapterPageTable = HashSet<Any>(0)

            val _infoCopymangaComicChapterPageTable = TableSchema(
                "copymanga_comic_chapter_page_table",
                _columnsCopymangaComicChapterPageTable,
                _foreignKeysCopymangaComicChapterPageTable,
                _indicesCopymangaComicChapterPageTable
            )

            val _existingCopymangaComicChapterPageTable =
                TableSchema.read(database, "copymanga_comic_chapter_page_table")

            if (_infoCopymangaComicChapterPageTable != _existingCopymangaComicChapterPageTable) {
                return ValidationOutcome(
                    "copymanga_comic_chapter_page_table(com.mivatia.mangax.database.entity.MangaXComicChapterPageEntity).\n Expected:\n" +
                        "$_infoCopymangaComicChapterPageTable\n Found:\n$_existingCopymangaComicChapterPageTable",
                    false
                )
            }

            return ValidationOutcome(null, true)
        }

        /**
         * Creates the four tables and their index with IF NOT EXISTS, so repeat calls leave
         * existing tables and their data in place. Every statement must stay in step with
         * validateCopymangaSchema, or validation reports a mismatch.
         */
        @JvmStatic
        fun createCopymangaTables(database: SqlDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `copymanga_account_table` (`username` TEXT NOT NULL, `password` TEXT, `nickname` TEXT NOT NULL, `gender` TEXT, `token` TEXT NOT NULL, `icon` TEXT, `create_date` TEXT NOT NULL, PRIMARY KEY(`username`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `copymanga_book_chapter_table` (`book_uuid` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `chapter_name` TEXT NOT NULL, `chapter_uuid` TEXT NOT NULL, `chapter_next_uuid` TEXT, `chapter_prev_uuid` TEXT, PRIMARY KEY(`book_uuid`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `copymanga_comic_reader_table` (`account` TEXT NOT NULL, `comic_uuid` TEXT NOT NULL, `chapter_uuid` TEXT NOT NULL, `chapter_id` INTEGER NOT NULL, `chapter_page_position` INTEGER NOT NULL, `chapter_page_position_offset` INTEGER NOT NULL, `update_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`account`, `comic_uuid`))")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_copymanga_comic_reader_table_comic_uuid` ON `copymanga_comic_reader_table` (`comic_uuid`)")
            // mID is INTEGER PRIMARY KEY AUTOINCREMENT, so inserts may omit it and receive
            // increasing ids.
            database.execSQL("CREATE TABLE IF NOT EXISTS `copymanga_comic_chapter_page_table` (`mID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT NOT NULL, `comic_name` TEXT NOT NULL, `pathword` TEXT NOT NULL, `uuid` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapter_count` INTEGER NOT NULL, `chapter_update` TEXT NOT NULL, `chapter_next_uuid` TEXT, `chapter_prev_uuid` TEXT)")
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE on id 42 keeps a single master row holding the identity string,
            // however often this runs.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5a1f14823e96ab2527345f78caa7d2d')")
        }
    }
}

/*
 * Builds a home-page banner carousel in Jetpack Compose and also holds unrelated static helpers
 * for packed numbers, reflection and member scopes. BannerPager remembers the banner list, a
 * looping pager state that starts at page 1073741823 and a dragged flag. It lays out the pager
 * pages through BannerPageContent and overlays PagerIndicator, whose active dot is offset from
 * that same pager state. BannerItem draws one banner image under a gradient with a shadowed title
 * drawn by BannerText. Each composable opens a restart group, works out which arguments changed,
 * then either skips or emits nodes, and finally closes the group and stores a lambda that calls it
 * again with the same arguments.
 */
package kotlin.text

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.L11u4e28_2
import androidx.compose.material3.Iu4e28_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.iI1iu4e28I_2
import androidx.compose.runtime.u4e28iliu4e28_2
import androidx.compose.ui.platform.ILLu4e28Ii_2
import androidx.compose.ui.platform.u4e28i1u4e281i_2
import androidx.coordinatorlayout.widget.CoordinatorLayout

import annotations.AnnotationValueInitializer
import app.config.AppSettings
import attributes.TypeAttributesSpec
import app.compose.lambda.AutoScrollEffect
import app.compose.lambda.BannerItemRestart
import app.compose.lambda.PagerGraphicsLayerLambda as BannerLayerTransform
import app.compose.lambda.BannerPageContent
import app.compose.lambda.BannerPagerRestart
import app.compose.lambda.BannerTextRestart
import app.compose.lambda.BriefUpdateEffect
import app.compose.lambda.DelayedCollectLambda as DragObserverEffect
import app.compose.lambda.PagerOffsetLambda as IndicatorOffset
import app.compose.lambda.PagerIndicatorRestart
import app.compose.lambda.DrawTextBehindLambda as TextShadowDrawer
import androidx.compose.ui.graphics.Color as ColorValue
import com.mivatia.mangax.tools.extensions.ImageUrlExtensions
import com.mivatia.module_home.model.resp.homepage.Banner
import com.mivatia.module_home.ui.fragment.HomePageClickHandler
import composables.LambdaFactory
import density.ScreenDensity
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as TypeParameterRef
import kotlin.Function0 as Action0
import kotlin.Function1 as Action1
import kotlin.Function2 as Action2
import geometry.PackedPoints
import imageload.RequestBuilder
import imageload.RequestKeys
import initializers.MapValueInitializer
import intdata.IntTable
import layoutui.Alignments
import layoutui.EmptyModifier
import layoutui.ModifierMaterializer
import model.ItemModel as UiModifier
import motion.MotionSource
import motion.MotionTracker
import kotlin.reflect.jvm.internal.impl.name.FqName as QualifiedName
import node.NodeOps
import node.NodeUpdates
import overlay.GradientOverlay
import pager.BannerPagerState as LoopPagerState
import pager.PagerConstants
import pager.PagerStateFactory
import pagerspec.PageSpec
import painting.ColorFill
import providers.ValueSource
import proxies.AnnotationProxyHandler
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation as JavaAnnotationWrapper
import kotlin.reflect.KProperty
import saveable.SaveableState
import scaling.ScaleModes
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as MemberScopeView
import scopes.CombinedScope
import scopes.WrappedScope
import shadow.ShadowSpec
import shapes.RoundShapes
import imageloader.ImageLoaderProvider
import app.image.ProviderFactory as TaggedCallback
import androidx.compose.ui.text.TextStyle as TextAppearance
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeNode
import units.TextUnits

import java.io.DataInputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Arrays

import kotlin.collections.L11u4e28u4e28u4e281_2
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

abstract class iIi1_2 {
    abstract fun I11L(): Int

    abstract fun I11li1(view: View): Int

    abstract fun L11丨(params: ViewGroup.MarginLayoutParams, value: Int)

    abstract fun LL1IL(x: Float, y: Float): Boolean

    abstract fun LlIl丨(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)

    abstract fun LlLI1(params: ViewGroup.MarginLayoutParams): Int

    abstract fun L丨1丨1丨I(params: ViewGroup.MarginLayoutParams): Int

    abstract fun L丨lLLL(view: View): Boolean

    abstract fun iIi1(): Int

    abstract fun iIlLiL(): Int

    abstract fun lI丨lii(): Int

    abstract fun ll丨L1ii(): Int

    abstract fun 丨iI丨丨LLl(view: View, value: Float): Boolean

    abstract fun 丨il(value: Int): Float

    abstract fun 丨lL(coordinatorLayout: CoordinatorLayout): Int

    abstract fun 丨l丨(value: Float): Boolean

    companion object {
        /**
         * Composes one banner page. It keeps a remembered title string, and when translation is on
         * a launched effect may replace it. It builds a clickable Box whose graphics layer depends
         * on page, pageCount and pagerState. Inside the Box it loads the banner image under a
         * surface-coloured gradient and aligns a three-line shadowed title at the bottom. changed
         * packs three bits per parameter in argument order, and bit 0 forces a recompose.
         */
        @JvmStatic
        fun BannerItem(
            banner: Banner?,
            fragment: HomePageClickHandler,
            page: Int,
            pagerState: LoopPagerState,
            pageCount: Int,
            composer: androidx.compose.runtime.Llu4e281_2,
            changed: Int
        ) {
            // The composer must be this implementation, because the cast throws ClassCastException
            // for any other type.
            val composerImpl = composer as androidx.compose.runtime.LlLI1
            composerImpl.startRestartGroup(2119490648)
            // The banner slot is bits 1 to 3 (mask 0xe). When the caller left the slot at 0, the
            // composer is asked, and the result is 4 for changed or 2 for unchanged. Each later
            // parameter sits three bits higher, so its values are 8 times larger: 32/16, 256/128,
            // 2048/1024 and so on.
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(banner)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(fragment)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changed(page)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composerImpl.changed(pagerState)) 2048 else 1024
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or if (composerImpl.changed(pageCount)) 16384 else 8192
            }
            if ((changed and 0x70000) == 0) {
                // The sixth slot compares the constant 1073741823, the same number BannerPager
                // uses as its start page.
                dirty = dirty or if (composerImpl.changed(1073741823)) 131072 else 65536
            }
            // Nothing changed and the composer may skip this group
            if ((dirty and 0x5b6db) == 74898 && composerImpl.skipping) {
                // 74898 is 2+16+128+1024+8192+65536, which is the unchanged bit of all six slots.
                // The mask 0x5b6db also covers bit 0 and every changed bit, so one changed
                // argument or a forced recompose makes the test fail.
                composerImpl.skipToGroupEnd()
            } else {
                val colorSchemeLocal = androidx.compose.material3.llu4e28L1ii_2.IL1Iii
                val surface = (composerImpl.consume(colorSchemeLocal) as androidx.compose.material3.ILu4e28u4e28l_2).surface
                // The five stops are surface, three clear stops, then surface again. The image
                // therefore fades into the surface colour at both ends of the gradient.
                val firstStop = ColorValue(surface)
                val clear = ColorValue.CLEAR
                val secondStop = ColorValue(clear)
                val thirdStop = ColorValue(clear)
                val fourthStop = ColorValue(clear)
                val endSurface = (composerImpl.consume(colorSchemeLocal) as androidx.compose.material3.ILu4e28u4e28l_2).surface
                val gradientColors = kotlin.collections.llu4e28L1ii_2.iiIIi丨11(
                    arrayOf(firstStop, secondStop, thirdStop, fourthStop, ColorValue(endSurface))
                )
                composerImpl.startReplaceableGroup(-19220064)
                // Remembered with no key, so the state is created only on the first composition.
                // Its initial value is banner.mBrief, or "" when banner is null.
                var briefState = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.ILL_2.Empty
                if (briefState === empty) {
                    briefState = androidx.compose.runtime.llu4e28L1ii_2.mutableStateOf(banner?.mBrief ?: "", iI1iu4e28I_2.丨l丨)
                    composerImpl.updateRememberedValue(briefState)
                }
                val brief = briefState as i1_2<String>
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(-19218153)
                // Runs only when AppSettings.translationEnabled is true and banner is non-null.
                // The effect is keyed on mBrief, so it restarts whenever that text changes.
                if (AppSettings.translationEnabled && banner != null) {
                    val briefText = banner.mBrief
                    composerImpl.startReplaceableGroup(-19214966)
                    // True only when the banner slot reads changed (value 4), and then the effect
                    // block is rebuilt around the new banner.
                    val bannerChanged = (dirty and 0xe) == 4
                    var briefEffect = composerImpl.rememberedValue()
                    if (bannerChanged || briefEffect === empty) {
                        briefEffect = BriefUpdateEffect(brief, banner, null)
                        composerImpl.updateRememberedValue(briefEffect)
                    }
                    val briefBlock = briefEffect as Action2<*, *, *>
                    composerImpl.end(false)
                    androidx.compose.runtime.llu4e28L1ii_2.LaunchedEffect(briefBlock, composerImpl, briefText)
                }
                composerImpl.end(false)
                val fillModifier = L11u4e28_2.IL1Iii.chain(L11u4e28_2.ILil)
                composerImpl.startReplaceableGroup(-19207069)
                // Non-short-circuit or, so every slot is checked. The transform is rebuilt when
                // pageCount, the constant slot, pagerState or page reads changed, for example when
                // page 3 is reused for page 4.
                val layerChanged = ((dirty and 0xe000) == 16384) or ((dirty and 0x70000) == 131072) or
                        ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
                var layerTransform = composerImpl.rememberedValue()
                if (layerChanged || layerTransform === empty) {
                    layerTransform = BannerLayerTransform(pageCount, pagerState, page)
                    composerImpl.updateRememberedValue(layerTransform)
                }
                val layerBlock = layerTransform as Action1<*, *>
                composerImpl.end(false)
                val layerModifier = androidx.compose.ui.graphics.IL1Iii_2.IL1Iii(fillModifier, layerBlock)
                composerImpl.startReplaceableGroup(-19174762)
                // The click callback is rebuilt when the fragment instance or the banner changes,
                // so a click never acts on a stale banner.
                val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
                var clickAction = composerImpl.rememberedValue()
                if (clickChanged || clickAction === empty) {
                    clickAction = TaggedCallback(banner, 12, fragment)
                    composerImpl.updateRememberedValue(clickAction)
                }
                val clickBlock = clickAction as Action0<*>
                composerImpl.end(false)
                val clickableModifier = androidx.compose.foundation.LlLI1.clickable(layerModifier, clickBlock)
                // Starts the Box node in a fixed order: start the reusable node, create it when
                // inserting or else reuse it, then set measure policy, local map, key hash and
                // modifier. The node is closed by end(true) after the title.
                val boxPolicy = androidx.compose.foundation.layout.u4e28il_2.maybeCachedBoxMeasurePolicy(Alignments.CONTAINER, false)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composerImpl, clickableModifier)
                val constructor = NodeOps.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.llu4e28L1ii_2.set(NodeOps.SET_MEASURE_POLICY, composerImpl, boxPolicy)
                androidx.compose.runtime.llu4e28L1ii_2.set(NodeOps.SET_LOCAL_MAP, composerImpl, localMap)
                val setKeyHash = NodeOps.SET_KEY_HASH
                // The key hash is written only on insert, or when the remembered value differs
                // from the current hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.llu4e28L1ii_2.set(NodeOps.SET_MODIFIER, composerImpl, boxModifier)
                val boxScope = androidx.compose.foundation.layout.ILu4e28u4e28l_2.I11li1
                val localContext = ILLu4e28Ii_2.ILil
                val requestBuilder = RequestBuilder(composerImpl.consume(localContext) as Context)
                // When banner is null, the request gets null data.
                requestBuilder.data = if (banner == null) null else ImageUrlExtensions.resolveImageUrl(banner.mImgUrl)
                val requestBaseKey = RequestKeys.baseKey
                val extras = requestBuilder.extras()
                extras.put(RequestKeys.flagKey, false)
                val request = requestBuilder.build()
                val contentScale = ScaleModes.DEFAULT
                // While the image loads, the placeholder paints the surfaceVariant colour.
                val placeholder = ColorFill((composerImpl.consume(colorSchemeLocal) as androidx.compose.material3.ILu4e28u4e28l_2).surfaceVariant)
                // The image matches the Box size and draws GradientOverlay with the gradient built
                // above.
                val imageModifier = androidx.compose.ui.draw.IL1Iii_2.I1I(boxScope.matchParentSize(), GradientOverlay(gradientColors, 10))
                val imageAlignment = Alignments.IMAGE
                coil3.compose.lIu4e28lii_2.ILil(
                    request, ImageLoaderProvider.get(composerImpl.consume(localContext) as Context), imageModifier, placeholder,
                    null, null, null, null, null, imageAlignment, contentScale, 1.0f, null, 1, true, composerImpl, 32824, 48, 0
                )
                // Reading brief.value here subscribes this group to the state, so a translated
                // brief recomposes the title.
                val title = brief.value
                val titleBase = boxScope.align(L11u4e28_2.fillMaxWidth(), Alignments.OVERLAY)
                val horizontal = 16f
                // Insets the title 16 from each side and 18 from the bottom, with no top padding.
                val titleModifier = androidx.compose.foundation.layout.ILil_2.padding(titleBase, horizontal, 0.0f, horizontal, 18f, 2)
                val shadowSize = TextUnits.fromInt(20)
                val shadowColor = ColorValue.DARK
                val shadow = ShadowSpec(12.0f, 5.0f, 0, 1, 20)
                // Both styles get the same copyWith arguments and differ only in colour and
                // shadow, so the shadow text and the visible text are laid out alike.
                val shadowStyle = TextAppearance.copyWith(
                    TextAppearance(shadowColor, shadowSize, null, 0L, shadow, 0, 0L, 16760828),
                    0L, TextUnits.fromInt(16), null, null, 0L, 3, 0L, null, null, 16744445
                )
                val textSize = TextUnits.fromInt(20)
                val textColor = ColorValue.LIGHT
                // Passes maxLines 3. The minLines and overflow of 0 are replaced by BannerText's
                // defaults block with 1 and 2, because changed 48 leaves bit 0 clear.
                BannerText(
                    title, 3, 0, 0, titleModifier,
                    TextAppearance.copyWith(
                        TextAppearance(textColor, textSize, null, 0L, null, 0, 0L, 16777212),
                        0L, TextUnits.fromInt(16), null, null, 0L, 3, 0L, null, null, 16744445
                    ),
                    shadowStyle, composerImpl, 48
                )
                composerImpl.end(true)
            }
            // A scope comes back only when this group can be recomposed. Its lambda calls
            // BannerItem again with the original changed bits.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = BannerItemRestart(banner, fragment, page, pagerState, pageCount, changed)
            }
        }

        /**
         * Draws count inactive dots of indicatorWidth by indicatorHeight in a Row spaced by
         * spacing, inside a Box aligned by Alignments.INDICATOR. A single active dot is then drawn
         * in the same Box and moved by an offset computed from pagerState, widthPx and spacingPx.
         * The slot layout of changed matches BannerItem's, with a seventh slot for modifier.
         */
        @JvmStatic
        fun PagerIndicator(
            pagerState: LoopPagerState,
            indicatorWidth: Float,
            indicatorHeight: Float,
            spacing: Float,
            count: Int,
            modifier: UiModifier,
            composer: androidx.compose.runtime.Llu4e281_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.LlLI1
            composerImpl.startRestartGroup(2014533619)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(pagerState)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changed(indicatorWidth)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changed(indicatorHeight)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composerImpl.changed(spacing)) 2048 else 1024
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or if (composerImpl.changed(count)) 16384 else 8192
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or if (composerImpl.changed(1073741823)) 131072 else 65536
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 1048576 else 524288
            }
            // 599186 is 74898 + 524288, which is the unchanged bit of all seven slots.
            if ((0x2db6db and dirty) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val emptyModifier = EmptyModifier.INSTANCE
                // Inactive dots use MUTED at half alpha. The active dot is LIGHT in auto dark mode
                // and DARK otherwise.
                val dotColor = ColorValue.withAlpha(ColorValue.MUTED, 0.5f)
                val activeColor = if (AppSettings.isAutoDarkMode()) ColorValue.LIGHT else ColorValue.DARK
                val localDensity = u4e28i1u4e281i_2.l丨Li1LL
                // The offset lambda needs pixels, so width and spacing are converted with the
                // current density. The Row's arrangement still gets spacing in its original unit.
                val spacingPx = (composerImpl.consume(localDensity) as ScreenDensity).toPixels(spacing)
                val widthPx = (composerImpl.consume(localDensity) as ScreenDensity).toPixels(indicatorWidth)
                val boxPolicy = androidx.compose.foundation.layout.u4e28il_2.maybeCachedBoxMeasurePolicy(Alignments.INDICATOR, false)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composerImpl, modifier)
                val constructor = NodeOps.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                androidx.compose.runtime.llu4e28L1ii_2.set(setMeasurePolicy, composerImpl, boxPolicy)
                val setLocalMap = NodeOps.SET_LOCAL_MAP
                androidx.compose.runtime.llu4e28L1ii_2.set(setLocalMap, composerImpl, boxLocalMap)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    NodeUpdates.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                androidx.compose.runtime.llu4e28L1ii_2.set(setModifier, composerImpl, boxModifier)
                // A Row node nested inside the Box follows the same emission order, and end(true)
                // at the loop's end closes it.
                val rowScope = androidx.compose.foundation.layout.lu4e28Li1LL_2.IL1Iii
                val rowPolicy = androidx.compose.foundation.layout.LIu4e28u4e28lu4e28l_2.rowMeasurePolicy(
                    androidx.compose.foundation.layout.Iu4e28L_2(spacing, true, androidx.compose.foundation.layout.Ilil_2.iIlLiL),
                    Alignments.ROW, composerImpl, 48
                )
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowModifier = ModifierMaterializer.materialize(composerImpl, emptyModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.llu4e28L1ii_2.set(setMeasurePolicy, composerImpl, rowPolicy)
                androidx.compose.runtime.llu4e28L1ii_2.set(setLocalMap, composerImpl, rowLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    NodeUpdates.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.llu4e28L1ii_2.set(setModifier, composerImpl, rowModifier)
                composerImpl.startReplaceableGroup(1179853498)
                // A count of 0 or less draws no dots. Every dot uses rounded(3) corners.
                for (index in 0 until count) {
                    androidx.compose.foundation.layout.u4e28il_2.Box(
                        androidx.compose.foundation.LlLI1.background(
                            L11u4e28_2.size(emptyModifier, indicatorWidth, indicatorHeight), dotColor, RoundShapes.rounded(3)
                        ),
                        composerImpl, 0
                    )
                }
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.startReplaceableGroup(-1106895899)
                // Non-short-circuit so every changed() call is recorded
                val offsetChanged = ((dirty and 0xe000) == 16384) or ((dirty and 0x70000) == 131072) or
                        ((dirty and 0xe) == 4) or composerImpl.changed(widthPx) or composerImpl.changed(spacingPx)
                // The offset is rebuilt when count, the constant slot or pagerState reads changed,
                // or when the pixel width or spacing differs from the last composition, for
                // example after a density change.
                var offset = composerImpl.rememberedValue()
                if (offsetChanged || offset === androidx.compose.runtime.ILL_2.Empty) {
                    offset = IndicatorOffset(count, pagerState, widthPx, spacingPx)
                    composerImpl.updateRememberedValue(offset)
                }
                val offsetBlock = offset as Action1<*, *>
                composerImpl.end(false)
                // This dot is emitted after the Row, so it paints above the inactive dots. It uses
                // the same size and corner shape.
                androidx.compose.foundation.layout.u4e28il_2.Box(
                    androidx.compose.foundation.LlLI1.background(
                        L11u4e28_2.size(
                            androidx.compose.foundation.layout.ILil_2.offset(emptyModifier, offsetBlock),
                            indicatorWidth, indicatorHeight
                        ),
                        activeColor, RoundShapes.rounded(3)
                    ),
                    composerImpl, 0
                )
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = PagerIndicatorRestart(pagerState, indicatorWidth, indicatorHeight, spacing, count, modifier, changed)
            }
        }

        /**
         * Gathers the memberScope of each type and passes the list through Iu4e28L_2.Lil. The
         * result is reduced to one scope according to how many entries remain.
         */
        @JvmStatic
        fun ILL(message: String, types: Collection<TypeNode>): MemberScopeView {
            val scopes = ArrayList<MemberScopeView>(kotlin.collections.lIu4e28lii_2.lL(types, 10))
            for (type in types) {
                scopes.add(type.memberScope)
            }
            val nonEmpty = Iu4e28L_2.Lil(scopes)
            val count = nonEmpty.count
            val scope: MemberScopeView
            // Zero entries give the empty scope and exactly one gives that scope as is. Two or more are
            // joined into a CombinedScope labelled with message.
            if (count != 0) {
                if (count != 1) {
                    scope = CombinedScope(
                        message,
                        nonEmpty.toArray(arrayOfNulls<MemberScopeView>(0)) as Array<MemberScopeView>
                    )
                } else {
                    scope = nonEmpty.get(0) as MemberScopeView
                }
            } else {
                scope = MemberScopeView.Empty.INSTANCE
            }
            // Only the CombinedScope case is wrapped. For example, three scopes give
            // WrappedScope(CombinedScope(message, all three)), while a single scope is returned as
            // is.
            if (nonEmpty.count <= 1) {
                return scope
            }
            return WrappedScope(scope)
        }

        /**
         * Shows a full-size looping banner pager with an indicator overlay. A drag observer effect
         * keeps isDragged current. While the pager is not dragged, an auto scroll effect with a
         * 3000 ms period runs. pageCount is never below 1.
         */
        @JvmStatic
        fun BannerPager(
            autoScrollInterval: Long,
            _banners: i1_2<List<Banner>>,
            fragment: HomePageClickHandler,
            composer: androidx.compose.runtime.Llu4e281_2,
            changed: Int
        ) {
            var interval = autoScrollInterval
            val composerImpl = composer as androidx.compose.runtime.LlLI1
            composerImpl.startRestartGroup(-1221968501)
            // OR-ing 6 fills the interval slot's bits, so the skip test depends only on banners,
            // fragment and bit 0. 146 is 2 + 16 + 128.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changed(_banners)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(fragment)) 256 else 128
            }
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startReplaceableGroup(1995247505)
                // Stored without a key, so every later composition reads the first state object
                // remembered here.
                var bannersValue = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.ILL_2.Empty
                if (bannersValue === empty) {
                    composerImpl.updateRememberedValue(_banners)
                    bannersValue = _banners
                }
                val banners = bannersValue as u4e28iliu4e28_2<List<Banner>>
                composerImpl.end(false)
                val isEmpty = banners.value.isEmpty()
                val pageCount: Int
                // An empty list still yields one page, so the pager and the indicator each have
                // one slot. BannerPageContent receives isEmpty to tell these cases apart. For
                // example, 0 banners give 1 page and 5 banners give 5.
                if (isEmpty) {
                    pageCount = 1
                } else {
                    pageCount = banners.value.size
                }
                val pageSpec = PageSpec(1)
                val pagerDefault = PagerConstants.defaultValue
                val saveInputs = arrayOfNulls<Any>(0)
                val saver = LoopPagerState.saver
                val factoryChanged = composerImpl.changed(1073741823) or composerImpl.changed(0.0f)
                var stateFactory = composerImpl.rememberedValue()
                if (factoryChanged || stateFactory === empty) {
                    // Factory for the pager state, with start page 1073741823 and offset 0.0f.
                    // Because of that start page, loopPageIndex maps the first page to 0.
                    stateFactory = PagerStateFactory(1073741823, 0.0f, pageSpec)
                    composerImpl.updateRememberedValue(stateFactory)
                }
                // Saved with LoopPagerState.saver and an empty input array, so no input change
                // resets it.
                val pagerState = SaveableState.rememberState(
                    saveInputs, saver, stateFactory as Action0<*>, composerImpl, 0, 4
                ) as LoopPagerState
                // Runs on every composition that is not skipped, and writes the same PageSpec(1)
                // back into the state.
                pagerState.pageSpecState.value = pageSpec
                composerImpl.startReplaceableGroup(1995256382)
                // Starts false. DragObserverEffect writes it, and the auto scroll branch below
                // reads it.
                var draggedState = composerImpl.rememberedValue()
                if (draggedState === empty) {
                    draggedState = androidx.compose.runtime.llu4e28L1ii_2.mutableStateOf(false, iI1iu4e28I_2.丨l丨)
                    composerImpl.updateRememberedValue(draggedState)
                }
                val isDragged = draggedState as i1_2<Boolean>
                composerImpl.end(false)
                val emptyModifier = EmptyModifier.INSTANCE
                val fillModifier = L11u4e28_2.IL1Iii
                val boxPolicy = androidx.compose.foundation.layout.u4e28il_2.maybeCachedBoxMeasurePolicy(Alignments.CONTAINER, false)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composerImpl, fillModifier)
                val constructor = NodeOps.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.llu4e28L1ii_2.set(NodeOps.SET_MEASURE_POLICY, composerImpl, boxPolicy)
                androidx.compose.runtime.llu4e28L1ii_2.set(NodeOps.SET_LOCAL_MAP, composerImpl, localMap)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.llu4e28L1ii_2.set(NodeOps.SET_MODIFIER, composerImpl, boxModifier)
                val boxScope = androidx.compose.foundation.layout.ILu4e28u4e28l_2.I11li1
                // The pager fills the Box. Its page content is created through LambdaFactory from
                // pageCount, isEmpty, fragment, pagerState and the banners state.
                L11u4e28u4e28u4e281_2.I1I(
                    pagerState, fillModifier.chain(L11u4e28_2.ILil), null, null, 0, 0.0f, null, null, false, false,
                    null, null, null,
                    LambdaFactory.create(
                        -1884080717,
                        BannerPageContent(pageCount, isEmpty, fragment, pagerState, banners),
                        composerImpl
                    ),
                    composerImpl, 48, 3072
                )
                // Dots are 12 by 4 with 8 spacing, placed at Alignments.OVERLAY with 10 bottom
                // padding. The indicator shares pagerState with the pager.
                PagerIndicator(
                    pagerState, 12f, 4f, 8f, pageCount,
                    boxScope.align(
                        androidx.compose.foundation.layout.ILil_2.padding(emptyModifier, 0.0f, 0.0f, 0.0f, 10f, 7),
                        Alignments.OVERLAY
                    ),
                    composerImpl, 3504
                )
                composerImpl.end(true)
                // Keying on Unit launches the drag observer once per entry. A rebuilt block does
                // not restart it, because LaunchedEffect restarts only when its keys change.
                val effectKey = Unit
                composerImpl.startReplaceableGroup(1995292932)
                val pagerChanged = composerImpl.changed(pagerState)
                var dragEffect = composerImpl.rememberedValue()
                if (pagerChanged || dragEffect === empty) {
                    dragEffect = DragObserverEffect(pagerState, isDragged)
                    composerImpl.updateRememberedValue(dragEffect)
                }
                val dragBlock = dragEffect as Action2<*, *, *>
                composerImpl.end(false)
                androidx.compose.runtime.llu4e28L1ii_2.LaunchedEffect(dragBlock, composerImpl, effectKey)
                val dragged = isDragged.value
                interval = 3000L
                // Auto scrolling runs only while the pager is not being dragged
                if (!dragged) {
                    // While the pager is dragged this branch is not composed, so the running
                    // effect leaves composition and is cancelled. When dragging ends, a new effect
                    // starts.
                    val draggedKey = isDragged.value
                    composerImpl.startReplaceableGroup(1995315410)
                    val intervalChanged = (dirty and 0xe) == 4
                    val scrollChanged = composerImpl.changed(pagerState) or intervalChanged or composerImpl.changed(1073741823)
                    var scrollEffect = composerImpl.rememberedValue()
                    if (scrollChanged || scrollEffect === empty) {
                        scrollEffect = AutoScrollEffect(3000L, pagerState, isDragged, null)
                        composerImpl.updateRememberedValue(scrollEffect)
                    }
                    val scrollBlock = scrollEffect as Action2<*, *, *>
                    composerImpl.end(false)
                    androidx.compose.runtime.llu4e28L1ii_2.LaunchedEffect(scrollBlock, composerImpl, draggedKey)
                }
            }
            // Stores interval, now 3000L, together with the original arguments for the next
            // recomposition.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = BannerPagerRestart(interval, _banners, fragment, changed)
            }
        }

        /**
         * Scans the array in order and returns the first annotation whose class id, read as a
         * single FqName, equals fqName. It returns null for an empty array or when nothing
         * matches.
         */
        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: QualifiedName): JavaAnnotationWrapper? {
            for (annotation in annotations) {
                if (ReflectClassUtilKt.getClassId(annotation.annotationClass.java).asSingleFqName() == fqName) {
                    return JavaAnnotationWrapper(annotation)
                }
            }
            return null
        }

        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // The mask stops a negative low value from sign-extending over the high half. For
            // example, packInts(1, -1) gives 0x00000001FFFFFFFF.
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        /**
         * Declared to return Nothing, so callers can use it as an expression and the code after it
         * counts as unreachable.
         */
        @JvmStatic
        fun throwIllegalArgumentException(message: String): Nothing {
            throw IllegalArgumentException(message)
        }

        /**
         * Composes Material Text and attaches a drawing block built from a text measurer, the
         * text, shadowStyle and overflow. maxLines goes straight to Text. minLines and overflow
         * take default values unless the defaults block is skipped.
         */
        @JvmStatic
        fun BannerText(
            text: String,
            maxLines: Int,
            minLines: Int,
            overflow: Int,
            modifier: UiModifier,
            style: TextAppearance,
            shadowStyle: TextAppearance,
            composer: androidx.compose.runtime.Llu4e281_2,
            changed: Int
        ) {
            var minLinesValue = minLines
            var overflowValue = overflow
            val composerImpl = composer as androidx.compose.runtime.LlLI1
            composerImpl.startRestartGroup(869680873)
            val textDirty = if ((changed and 0xe) == 0) changed or (if (composerImpl.changed(text)) 4 else 2) else changed
            // 0xd80 is 384 + 3072, which fills the minLines and overflow slots. Those two
            // arguments therefore never count as changed.
            var dirty = (if ((changed and 0x70) == 0) textDirty or (if (composerImpl.changed(maxLines)) 32 else 16) else textDirty) or 0xd80
            if ((changed and 0xe000) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 16384 else 8192
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or if (composerImpl.changed(style)) 131072 else 65536
            }
            val fullDirty = if ((changed and 0x380000) == 0) dirty or (if (composerImpl.changed(shadowStyle)) 1048576 else 524288) else dirty
            if ((0x2db6db and fullDirty) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // When bit 0 of changed is set and the defaults are still valid, the caller's
                // minLines and overflow are kept. Otherwise they become 1 and 2.
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                } else {
                    overflowValue = 2
                    minLinesValue = 1
                }
                composerImpl.endDefaults()
                val textMeasurer = android.support.v4.media.session.ILil_2.rememberTextMeasurer(composerImpl)
                composerImpl.startReplaceableGroup(1813414187)
                val measurerChanged = composerImpl.changed(textMeasurer)
                val textBits = fullDirty and 0xe
                // The drawer is rebuilt when the measurer, the text slot or the 0x1c00 slot
                // changes, or when shadowStyle changes. For shadowStyle, the composer is asked
                // only when the caller's bits for that slot do not already decide it.
                val drawChanged = measurerChanged or (textBits == 4) or
                        ((((fullDirty and 0x380000) xor 0x180000) > 1048576 && composerImpl.changed(shadowStyle)) ||
                                (fullDirty and 0x180000) == 1048576) or
                        ((fullDirty and 0x1c00) == 2048)
                var shadowDrawer = composerImpl.rememberedValue()
                if (drawChanged || shadowDrawer === androidx.compose.runtime.ILL_2.Empty) {
                    shadowDrawer = TextShadowDrawer(textMeasurer, text, shadowStyle, overflowValue)
                    composerImpl.updateRememberedValue(shadowDrawer)
                }
                val drawBlock = shadowDrawer as Action1<*, *>
                composerImpl.end(false)
                val textModifier = androidx.compose.ui.draw.IL1Iii_2.IL1Iii(modifier, drawBlock)
                // Text's change bits are built from this method's. The text bits pass unchanged,
                // and the other slots are moved by shifts of 6 and 3 into Text's positions.
                val shifted = fullDirty shl 6
                Iu4e28_2.Text(
                    text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, overflowValue, false, maxLines,
                    minLinesValue, null, style, composerImpl, textBits,
                    ((fullDirty shr 6) and 0x70) or (shifted and 0x1c00) or (shifted and 0xe000) or ((fullDirty shl 3) and 0x380000),
                    38908
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The lambda receives minLinesValue and overflowValue as they are after the
                // defaults block.
                scope.block = BannerTextRestart(text, maxLines, minLinesValue, overflowValue, modifier, style, shadowStyle, changed)
            }
        }

        /**
         * A transform result must be a CharSequence or the cast throws. Null and CharSequence
         * elements are appended directly, and StringBuilder appends "null" for null. A Char is
         * appended as a char, and anything else through toString().
         */
        @JvmStatic
        fun appendElement(builder: StringBuilder, element: Any?, transform: Action1<Any?, *>?) {
            if (transform != null) {
                builder.append(transform.invoke(element) as CharSequence)
            } else if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString())
            }
        }

        // Compares against the packed marker with NaN in both halves
        @JvmStatic
        fun isUnspecified(value: Long): Boolean {
            // The mask clears bit 63 and bit 31, so the marker matches whatever the sign bit of
            // either half.
            return (value and 0x7fffffff7fffffffL) == 9205357640488583168L
        }

        /**
         * Always throws IllegalStateException with message.
         */
        @JvmStatic
        fun LI丨丨l丨l(message: String): Nothing {
            throw IllegalStateException(message)
        }

        /**
         * Wraps each annotation in the same order, in a list sized to the array. An empty array
         * gives an empty list.
         */
        @JvmStatic
        fun getAnnotations(annotations: Array<Annotation>): ArrayList<JavaAnnotationWrapper> {
            val list = ArrayList<JavaAnnotationWrapper>(annotations.size)
            for (annotation in annotations) {
                list.add(JavaAnnotationWrapper(annotation))
            }
            return list
        }

        @JvmStatic
        fun createAnnotationInstance(annotationClass: Class<*>, values: Map<String, Any>, methods: List<Method>): Any {
            // Kotlin's lazy defaults to synchronized initialisation, so each initializer runs at
            // most once, on first access from the proxy handler.
            val valuesLazy = lazy(MapValueInitializer(values, 16))
            val classLazy = lazy(AnnotationValueInitializer(annotationClass, 1, values))
            // The proxy implements only annotationClass, uses that class's loader, and sends every
            // call to AnnotationProxyHandler.
            val instance = Proxy.newProxyInstance(
                annotationClass.classLoader, arrayOf(annotationClass),
                AnnotationProxyHandler(annotationClass, values, classLazy, valuesLazy, methods)
            )
            return instance
        }

        @JvmStatic
        fun round(value: Long): Long {
            // Rounds the two values read by PackedPoints.xOf and yOf and repacks them as packInts
            // does, with x in the high 32 bits and y masked into the low 32 bits.
            val x = Math.round(PackedPoints.xOf(value))
            return (Math.round(PackedPoints.yOf(value)).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        @JvmStatic
        fun setValue(state: i1_2<Boolean>, value: Boolean) {
            // Writing the state notifies any composition that read it.
            state.value = value
        }

        @JvmStatic
        fun il丨l丨(message: String): Nothing {
            // Always throws IllegalStateException with message.
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun readIntTable(stream: InputStream): IntTable {
            // DataInputStream reads big-endian ints. The first int is the count, then exactly that
            // many values follow. A count of 0 or less gives an empty table. A stream that ends
            // early throws EOFException. The stream is not closed here.
            val dataStream = DataInputStream(stream)
            val range = IntProgression.fromClosedRange(1, dataStream.readInt(), 1)
            val values = ArrayList<Int>(kotlin.collections.lIu4e28lii_2.lL(range, 10))
            val iterator = range.iterator()
            while (iterator.hasNext()) {
                (iterator as IntIterator).nextInt()
                values.add(dataStream.readInt())
            }
            val ints = kotlin.collections.LlLI1.丨IL1i丨LI(values)
            // IntTable gets its own copy of the array.
            val copy = Arrays.copyOf(ints, ints.size)
            return IntTable(copy)
        }

        @JvmStatic
        fun lIi丨I(first: Int, second: Int): Boolean {
            // Plain int equality.
            return first == second
        }

        @JvmStatic
        fun isSpecified(value: Long): Boolean {
            // Exact inverse of isUnspecified, with the same mask and marker.
            return (value and 0x7fffffff7fffffffL) != 9205357640488583168L
        }

        @JvmStatic
        fun llI(source: MotionSource): MotionTracker? {
            // Returns null whenever MotionTracker.ENABLED is false. Otherwise it returns a new
            // tracker built from source.spec.
            if (!MotionTracker.ENABLED) {
                return null
            }
            val target = source.target
            val spec = source.spec
            return MotionTracker(spec)
        }

        @JvmStatic
        fun llliI(source: ValueSource<*>, property: KProperty<*>): Any? {
            // The result does not depend on property. Each read calls source again.
            return source.invoke()
        }

        @JvmStatic
        fun l丨Li1LL(first: Float, second: Float): Long {
            // Raw bits keep NaN payloads exactly, with first in the high half and second in the
            // low half. For example, (1f, 0f) gives 0x3F80000000000000.
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        // Floor modulo of the offset from the middle start page
        @JvmStatic
        fun loopPageIndex(divisor: Int, value: Int): Int {
            // Worked example: with divisor 3 and value 1073741822, result is -1 and quotient is 0.
            // The signs differ and 0*3 != -1, so the floor quotient is -1 and the result becomes
            // 2. A divisor of 0 returns the raw offset.
            var result = value - 1073741823
            if (divisor != 0) {
                val quotient = result / divisor
                result -= (if ((result xor divisor) < 0 && quotient * divisor != result) quotient - 1 else quotient) * divisor
            }
            return result
        }

        @JvmStatic
        fun 丨丨LLlI1(color: Long, alpha: Float): Long {
            // NaN alpha, or alpha at or above 1, leaves the colour unchanged. Otherwise the
            // current alpha is scaled, so alpha 0.8 times 0.5 gives 0.4.
            return if (!alpha.isNaN() && !(alpha >= 1.0f)) ColorValue.withAlpha(color, ColorValue.alphaOf(color) * alpha) else color
        }

        // True when neither packed float is infinite or NaN
        @JvmStatic
        fun isFinite(value: Long): Boolean {
            // Each 32-bit half becomes zero exactly when its exponent bits are all ones.
            val exponentBits = (value and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            // Subtracting 1 from each half sets the top bit only in a zero half, and
            // -0x7fffffff80000000L is the two top bits. A zero result means both halves are
            // finite. An infinite high half gives a nonzero result and false.
            return (exponentBits.inv() and (exponentBits - 4294967297L) and -0x7fffffff80000000L) == 0L
        }

        @JvmStatic
        fun toAttributes(
            usage: TypeUsage,
            isFlexible: Boolean,
            isForAnnotationParameter: Boolean,
            typeParameter: TypeParameterRef?,
            mask: Int
        ): TypeAttributesSpec {
            // Mask bit 1 forces flexible to false, bit 2 forces forAnnotationParameter to false,
            // and bit 4 drops typeParameter. For example, mask 5 gives flexible false and no
            // parameter.
            val flexible = if ((mask and 1) != 0) false else isFlexible
            val forAnnotationParameter = if ((mask and 2) != 0) false else isForAnnotationParameter
            val parameter = if ((mask and 4) != 0) null else typeParameter
            val visited = if (parameter != null) L11u4e28u4e28u4e281_2.丨丨LLlI1(parameter) else null
            // Note the argument order: forAnnotationParameter comes before flexible. visited is
            // null whenever no parameter remains.
            return TypeAttributesSpec(usage, forAnnotationParameter, flexible, visited, 34)
        }
    }
}

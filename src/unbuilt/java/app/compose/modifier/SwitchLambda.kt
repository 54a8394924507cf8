/*
 * Implements one two-argument function object whose behavior is picked by caseIndex, with captured
 * supplying the single value each branch works on. Each call casts p1, p2 and captured to the
 * types its branch expects, so a caseIndex paired with the wrong kind of captured value fails with
 * ClassCastException. The branches observe draw-layer reads, check saveable lists, merge snapshot
 * change sets, compute alignment offsets, update and order text selections, emit composable
 * content, deliver paging hints, materialize modifiers and dispatch scrolls. Between calls the
 * object keeps no state of its own beyond captured and caseIndex, both fixed at construction.
 */
package app.compose.modifier

import android.app.Application
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Recomposer.State
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.LayoutDirection
import androidx.paging.LoadType
import androidx.paging.il_2
import callbacks.ObserverLambda
import collection.LongObjectMap
import collection.LongObjectMaps
import content.ContentLambda
import coroutines.Launcher
import coroutines.ResumableContinuation
import coroutines.ResumableContinuationImpl
import focus.FocusDirections
import geometry.Point2D
import graphics.DrawCanvas
import haptic.DefaultHapticFeedback
import layer.DrawLayer
import layout.NodeCoordinates
import observer.ChangeChannel
import org.koin.core.scope.Scope
import parameter.InjectionParameters
import saveable.SaverScopeHolder
import scatter.ScatterSetView
import scrolling.ScrollByBlock
import scrolling.ScrollController
import scrolling.ScrollReceiver
import snapshots.SnapshotHandle
import snapshots.StateObserver
import snapshots.TrackedStateObject
import state.IndexedState
import state.SaveBlock
import ui.BoxAlign
import ui.ComposedModifier
import ui.HorizontalAlign
import ui.ModifierElement
import ui.ModifierMaterializer
import ui.UiModifier
import ui.UiModifierCompanion
import ui.VerticalAlign
import unit.PackedOffset
import unit.PackedSize
import kotlin.Pair
import kotlin.Result
import kotlin.jvm.internal.Lambda

/**
 * 按 caseIndex 分派的双参数 lambda；captured 为该分支捕获的唯一值。
 */
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The arity 2 passed to Lambda matches Function2. Indices 0 through 19 each have a branch, and
     * every other value, negatives included, falls to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val canvas = p1 as DrawCanvas
                val parentLayer = p2 as DrawLayer
                val node = captured as DrawingNode
                // Drawing runs only for a placed layout node. It runs inside observeReads, so
                // state read while drawing is tracked against node with onCommitAffectingLayer.
                // The flag then records that this pass was not skipped.
                if (node.layoutNode.isPlaced) {
                    OwnerLookup.requireOwner(node.layoutNode).snapshotObserver
                        .observeReads(node, DrawingNode.onCommitAffectingLayer, DrawLayerLambda(node, canvas, parentLayer, 1))
                    node.lastLayerDrawingWasSkipped = false
                } else {
                    // When the node is not placed, nothing is drawn or observed and the skip is
                    // recorded instead.
                    node.lastLayerDrawingWasSkipped = true
                }
                Unit
            }
            1 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                (captured as Context) as Application
            }
            2 -> {
                val scope = p1 as SaverScopeHolder
                // The SaveBlock result must be a List. Each non-null item is checked only when the
                // scope has a registry. Null items and a null registry skip the check.
                val list = (captured as SaveBlock).invoke(scope, p2) as List<*>
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i]
                    if (item != null) {
                        val registry = scope.registry
                        if (registry != null && !registry.canBeSaved(item)) {
                            // For example, a list [a, null] whose registry rejects a throws here,
                            // before any copy is made.
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list yields null instead of an empty copy. A non-empty list is copied
                // into a new ArrayList.
                if (list.isNotEmpty()) ArrayList(list) else null
            }
            3 -> {
                val changes = p1 as Set<*>
                val snapshot = p2 as SnapshotHandle
                // Appends the change set to pendingChanges without a lock. Null stores the set
                // alone, a Set becomes a two-element list, and a List gets the set appended. The
                // loop then retries until compareAndSet succeeds.
                while (true) {
                    val observer = captured as StateObserver
                    val reference = observer.pendingChanges
                    val old = reference.get()
                    val collection: Collection<*>
                    if (old == null) {
                        collection = changes
                    } else if (old is Set<*>) {
                        collection = listOf(old, changes)
                    } else {
                        if (old !is List<*>) {
                            // Any other stored type is reported through this call and then ends in
                            // NullPointerException.
                            androidx.compose.runtime.llu4e28L1ii_2.I11L("Unexpected notification")
                            throw NullPointerException()
                        }
                        @Suppress("UNCHECKED_CAST")
                        collection = (old as Collection<Any?>) + listOf(changes)
                    }
                    // The inner loop retries the same update while the reference still holds old.
                    // Once another thread changes it, the outer loop rebuilds the collection from
                    // the new value.
                    do {
                        if (reference.compareAndSet(old, collection)) {
                            // Notification is scheduled only when drainChanges returns true. The
                            // ObserverLambda is handed to onChangedExecutor and not run inline.
                            if (StateObserver.drainChanges(observer)) {
                                val notify = ObserverLambda(observer, 19)
                                @Suppress("UNCHECKED_CAST")
                                (observer.onChangedExecutor as (Any?) -> Any?).invoke(notify)
                            }
                            return Unit
                        }
                    } while (reference.get() === old)
                }
            }
            4 -> {
                // Only the low 32 bits of the packed size reach the vertical alignment, and x
                // stays 0. For example, packed (100 shl 32) or 40 passes 40 as the available
                // extent.
                val packed = (p1 as PackedSize).packedValue
                val direction = p2 as LayoutDirection
                val offset = kotlin.text.iIi1_2.packInts(
                    0,
                    (captured as VerticalAlign).align(0, (packed and 0xffffffffL).toInt()),
                )
                PackedOffset(offset)
            }
            5 -> {
                val packed = (p1 as PackedSize).packedValue
                val direction = p2 as LayoutDirection
                // The box alignment gets 0L as the content size, the whole packed size as the
                // space, and the layout direction.
                val offset = (captured as BoxAlign).align(0L, packed, direction)
                PackedOffset(offset)
            }
            6 -> {
                val packed = (p1 as PackedSize).packedValue
                val direction = p2 as LayoutDirection
                // Only the high 32 bits, taken with shr 32, reach the horizontal alignment,
                // together with direction. The y component is 0.
                val offset = kotlin.text.iIi1_2.packInts(
                    (captured as HorizontalAlign).align(0, (packed shr 32).toInt(), direction),
                    0,
                )
                PackedOffset(offset)
            }
            7 -> {
                val scope = p1 as SaverScopeHolder
                val longValue = (p2 as Number).toLong()
                // The Long is returned only when this check on captured passes. Otherwise the
                // result is null.
                if (androidx.compose.foundation.text.selection.u4e28i1u4e281i_2.IL1Iii(
                        captured as androidx.compose.foundation.text.selection.iiIIiu4e2811_2,
                        longValue,
                    )
                ) longValue else null
            }
            8 -> {
                val change = p1 as androidx.compose.ui.input.pointer.ILu4e28u4e28l_2
                val packed = (p2 as Point2D).packedValue
                (captured as androidx.compose.foundation.text.Lil_2).Ilil(packed)
                Unit
            }
            9 -> {
                val isInTouchMode = p1 as Boolean
                val selectableId = (p2 as Number).toLong()
                val manager = captured as androidx.compose.foundation.text.selection.i1_2
                // previousSelection is taken before any update, so the haptic check below can
                // compare against it.
                val previousSelection = manager.Ilil()
                val emptySubselections = LongObjectMaps.EMPTY
                val subselections = LongObjectMap()
                val coordinates = manager.丨il()
                val registrar = manager.IL1Iii
                val selectables = registrar.I1I(coordinates)
                val size = selectables.size
                var merged: androidx.compose.foundation.text.selection.llu4e28L1ii_2? = null
                var i = 0
                // Walks selectables in the order the registrar returns for these coordinates. Only
                // a selectable whose IL1Iii equals selectableId yields a selection, and merged
                // carries the last non-null result forward. For example, with ids [5, 7] and
                // selectableId 7, merged stays null after index 0 and becomes the id-7 selection
                // after index 1.
                while (i < size) {
                    val selectable = selectables.get(i) as androidx.compose.foundation.text.selection.ILu4e28u4e28l_2
                    var selection: androidx.compose.foundation.text.selection.llu4e28L1ii_2? =
                        if (selectable.IL1Iii == selectableId) selectable.I丨L() else null
                    if (selection != null) {
                        // Only selectables that produced a selection get an entry in
                        // subselections, keyed by IL1Iii.
                        subselections.put(selectable.IL1Iii, selection)
                    }
                    if (merged != null) {
                        if (selection == null) {
                            selection = merged
                        } else {
                            // 合并两个选区；任一方句柄交叉时重新取起止锚点
                            var start = selection.ILil
                            val selectionCrossed = selection.I1I
                            val mergedCrossed = merged.I1I
                            // When neither side has I1I set, the result is built from merged with
                            // start taken from selection.ILil.
                            if (!mergedCrossed && !selectionCrossed) {
                                selection = androidx.compose.foundation.text.selection.llu4e28L1ii_2.IL1Iii(
                                    merged, null, start, false, 5,
                                )
                            } else {
                                // When either side has I1I set, a new value is built with true as
                                // its third argument. Its start comes from selection's IL1Iii or
                                // ILil, and its end from merged's ILil or IL1Iii.
                                if (selectionCrossed) {
                                    start = selection.IL1Iii
                                }
                                val end = if (mergedCrossed) merged.ILil else merged.IL1Iii
                                selection = androidx.compose.foundation.text.selection.llu4e28L1ii_2(start, end, true)
                            }
                        }
                    }
                    i++
                    merged = selection
                }
                // Haptic feedback fires only when the manager's iI丨LLL1 check passes and the
                // merged result differs from the selection read before the loop. A null feedback
                // object is skipped.
                if (manager.iI丨LLL1() && merged != previousSelection) {
                    val feedback = manager.Ilil
                    if (feedback != null) {
                        (feedback as DefaultHapticFeedback).performTextHandleMove()
                    }
                }
                val pair = Pair(merged, subselections)
                val newSelection = pair.component1()
                val newSubselections = pair.component2()
                // Subselections are written and the callback invoked only when the new selection
                // differs from the manager's current one. Otherwise both are left untouched.
                if (newSelection != manager.Ilil()) {
                    registrar.ILL.value = newSubselections
                    @Suppress("UNCHECKED_CAST")
                    (manager.I丨L as (Any?) -> Any?).invoke(newSelection)
                }
                // These three manager calls run on every call, whether or not the selection
                // changed.
                manager.Ll丨1(isInTouchMode)
                manager.I丨iL.requestFocus(FocusDirections.DEFAULT)
                manager.IL丨丨l(false)
                Unit
            }
            10 -> {
                val first = p1 as androidx.compose.foundation.text.selection.ILu4e28u4e28l_2
                val second = p2 as androidx.compose.foundation.text.selection.ILu4e28u4e28l_2
                val firstCoordinates = first.I1I()
                val secondCoordinates = second.I1I()
                val container = captured as NodeCoordinates
                var secondOffset = 0L
                // Each selectable's position is taken relative to container. A null coordinates
                // object counts as offset 0L, which places it at the origin.
                val firstOffset: Long = if (firstCoordinates != null) {
                    container.localPositionOf(firstCoordinates, 0L)
                } else {
                    0L
                }
                if (secondCoordinates != null) {
                    secondOffset = container.localPositionOf(secondCoordinates, 0L)
                }
                // 同一行按 x 排序，否则按 y 排序
                if (Point2D.getY(firstOffset) == Point2D.getY(secondOffset)) {
                    compareValues(Point2D.getX(firstOffset), Point2D.getX(secondOffset))
                } else {
                    compareValues(Point2D.getY(firstOffset), Point2D.getY(secondOffset))
                }
            }
            11 -> {
                val composer = p1 as Composer
                // Under the Compose $changed convention in p2, low bits equal to 2 while the
                // composer is skipping mean the content is unchanged, so the whole group is
                // skipped.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = UiModifierCompanion.INSTANCE
                    val unusedArrangement = androidx.compose.foundation.layout.lu4e28Li1LL_2.IL1Iii
                    // The column measure policy, key hash and local map are read before the node
                    // starts. The key-hash comparison below depends on that order.
                    val measurePolicy = androidx.compose.foundation.layout.Lil_2.columnMeasurePolicy(composer)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = ModifierMaterializer.materializeModifier(composer, modifierCompanion)
                    val factory = UiNodeSetters.nodeFactory
                    // startReusableNode must come before createNode or useNode. The end(true)
                    // after the content closes this same node.
                    composerImpl.startReusableNode()
                    // When inserting, the node is created from factory; otherwise useNode is
                    // called. The setters below apply in both cases.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.llu4e28L1ii_2.set(UiNodeSetters.setMeasurePolicy, composer, measurePolicy)
                    androidx.compose.runtime.llu4e28L1ii_2.set(UiNodeSetters.setResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written on insertion or when rememberedValue() differs from the hash
                    // read before the node was started.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        CompositeKeyHashes.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.llu4e28L1ii_2.set(UiNodeSetters.setModifier, composer, modifier)
                    val scope = androidx.compose.foundation.layout.lIu4e28lii_2.IL1Iii
                    (captured as ContentLambda).invoke(scope, composer, 6)
                    composerImpl.end(true)
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                // Same skip rule as case 11. Otherwise captured is called with the composer and 0
                // as its changed bits.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (captured as (Any?, Any?) -> Any?).invoke(composer, 0)
                }
                Unit
            }
            13 -> {
                val changed = p1 as Set<*>
                val snapshot = p2 as SnapshotHandle
                val recomposer = captured as androidx.compose.runtime.iIl1ilu4e28_2
                var continuation: ResumableContinuation? = null
                // Invalidations are gathered under the lock on ILil, and only while the state is
                // at least Idle. Elements are added unless they are a TrackedStateObject that is
                // not read in 1.
                synchronized(recomposer.ILil) {
                    if ((recomposer.lI丨lii.value as State) >= State.Idle) {
                        val invalidations = recomposer.iI丨LLL1
                        if (changed is ScatterSetView) {
                            val slots = changed.set
                            val elements = slots.elements
                            val metadata = slots.metadata
                            // Each metadata Long covers 8 slots. A word is scanned only when its
                            // bit test finds an occupied slot, and within a word each low byte
                            // under 128 marks an occupied slot before the shift by 8 moves to the
                            // next.
                            val lastIndex = metadata.size - 2
                            // 遍历紧凑槽位元数据，仅访问已占用的槽位
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                        // For i below lastIndex, count is 8. At i equal to
                                        // lastIndex, (0).inv() ushr 31 is 1, so count is 7 and the
                                        // loop stops after that word.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                if (element !is TrackedStateObject || element.isReadIn(1)) {
                                                    invalidations.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is TrackedStateObject && !element.isReadIn(1)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // The continuation is obtained inside the lock but resumed only after the
                        // lock is released.
                        continuation = recomposer.llliI()
                    }
                }
                if (continuation != null) {
                    (continuation as ResumableContinuationImpl).resumeWith(Result.success(Unit))
                }
                Unit
            }
            14 -> {
                val changed = p1 as Set<*>
                val snapshot = p2 as SnapshotHandle
                // The whole set is offered to the channel once, as soon as any element is not a
                // TrackedStateObject or is read in 4. If no element qualifies, nothing is offered.
                if (changed is ScatterSetView) {
                    val slots = changed.set
                    val elements = slots.elements
                    val metadata = slots.metadata
                    val lastIndex = metadata.size - 2
                    // 遍历紧凑槽位元数据，仅访问已占用的槽位
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is TrackedStateObject || element.isReadIn(4)) {
                                            (captured as ChangeChannel).offer(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                val iterable = changed as Iterable<*>
                // An empty collection returns at once. Otherwise the iterator skips elements not
                // read in 4, and the first other element ends the search and leads to the offer.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                val iterator = iterable.iterator()
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        if (element is TrackedStateObject && !element.isReadIn(4)) {
                            continue
                        }
                        break
                    }
                    return Unit
                }
                (captured as ChangeChannel).offer(changed)
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                // Same skip rule as case 11. Otherwise captured's IL1Iii gets the composer and 0.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captured as AbstractComposeView).IL1Iii(composer, 0)
                }
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val unusedLocal = androidx.compose.ui.window.ILL_2.IL1Iii_3
                    @Suppress("UNCHECKED_CAST")
                    ((captured as androidx.compose.runtime.i1_2).value as (Any?, Any?) -> Any?).invoke(composer, 0)
                }
                Unit
            }
            17 -> {
                val prependState = p1 as androidx.paging.u4e28u4e28u4e28u4e28_2
                val appendState = p2 as androidx.paging.u4e28u4e28u4e28u4e28_2
                val prependHint = prependState.IL1Iii
                val type = LoadType.PREPEND
                val hint = captured as il_2
                // Prepend and append are checked independently, and both states may take the same
                // hint. A state is updated and notified only when the check on that side returns
                // true.
                if (androidx.paging.LIu4e28u4e28lu4e28l_2.I丨L(hint, prependHint, type)) {
                    prependState.IL1Iii = hint
                    prependState.ILil.I丨L(hint)
                }
                if (androidx.paging.LIu4e28u4e28lu4e28l_2.I丨L(hint, appendState.IL1Iii, LoadType.APPEND)) {
                    appendState.IL1Iii = hint
                    appendState.ILil.I丨L(hint)
                }
                Unit
            }
            18 -> {
                val accumulated = p1 as UiModifier
                var element: UiModifier = p2 as ModifierElement
                // This is one step of a modifier fold. A ComposedModifier is replaced by
                // materializing what its factory returns for the captured composer, and any other
                // element is chained unchanged.
                if (element is ComposedModifier) {
                    val factory = element.factory
                    val companion = UiModifierCompanion.INSTANCE
                    val composer = captured as Composer
                    @Suppress("UNCHECKED_CAST")
                    element = ModifierMaterializer.materialize(
                        composer,
                        (factory as (Any?, Any?, Any?) -> Any?).invoke(companion, composer, 0) as UiModifier,
                    )
                }
                accumulated.then(element)
            }
            19 -> {
                val dx = (p1 as Number).toFloat()
                val dy = (p2 as Number).toFloat()
                val controller = captured as ScrollController
                // The scroll is launched in the controller's scope, and true is returned at once,
                // before the scroll block has run.
                Launcher.launch(controller.scope, null, null, ScrollByBlock(controller, dx, dy, null), 3)
                true
            }
            else -> {
                val receiver = p1 as ScrollReceiver
                val requested = (p2 as Number).toInt()
                val state = captured as IndexedState
                // The requested index is coerced first, so currentIndex only ever receives the
                // value coerceIndex returns.
                val index = state.coerceIndex(requested)
                state.currentIndex.update(index)
                Unit
            }
        }
    }
}

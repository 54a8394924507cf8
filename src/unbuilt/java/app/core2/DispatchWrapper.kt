/*
 * Adapts one object to several unrelated callback and builder interfaces, with the integer kind
 * choosing both what target holds and which branch the shared methods take. The constructors fill
 * target, some picking an implementation by Android API level, and each interface method then
 * casts target to the type it expects and forwards to it. A method called on an instance built for
 * a different kind therefore fails with a cast error. pushRope mutates the stack held in target
 * across calls, and map may write a total into the page state it holds. Video and audio events are
 * posted to their dispatcher's handler rather than run inline, and are skipped when no handler is
 * set.
 */
package app.core2

import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.iI1iu4e28I_2
import androidx.compose.runtime.llu4e28L1ii_2
import androidx.compose.runtime.u4e28iliu4e28_2
import animeintent.DiscoverPageIntent
import animeintent.VideoIntent
import annotations.Annotations
import builtins.BuiltInsCustomizer
import com.mivatia.base.ui.viewmodel.mvi.StateMapper
import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_anime.model.resp.discover.DiscoverPageResp
import com.mivatia.module_anime.model.resp.video.AnimeVideoResp
import com.mivatia.pastemanga.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import contentinfo.InputContentApi25Impl
import contentinfobase.InputContentBaseImpl
import deserialization.ClassData
import deserialization.ClassDataFinder
import deserialized.DeserializedPackageFragment
import descriptors.ClassDescriptor
import descriptors.CopyBuilder
import descriptors.DescriptorVisibility
import descriptors.FunctionDescriptor
import descriptors.PackageFragmentProvider
import descriptors.PackageFragmentProviders
import discover.DiscoverPageState
import edgeinsets.InsetsHandler
import emojiloader.EmojiSupport
import emojistate.FontLoadCallback
import fabsize.CollapsedFabSize
import fixedstate.FixedState
import app.flow.internal.ElementExpander
import intentstate.IntentState
import javaclass.JavaClassDescriptor
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Stack
import java.util.UUID
import java.util.WeakHashMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString
import mediautil.Assertions
import names.ClassId
import names.Name
import platformmode.ApiModeConfig
import receivers.ReceiverParameter
import renderer.AudioRenderer
import renderer.DispatchRunnable
import screenheader.HeaderState
import sheet.EdgeToEdgeCallback
import sheet.SheetDialog
import splash.SplashImpl
import splash.SplashImplApi31
import stubs.StubFunctionDescriptor
import app.types2.KotlinType
import video.FirstFrameRunnable
import video.VideoRenderer
import video.VideoSinkListener
import viewinsets.InsetsListener
import viewinsets.ViewInsets

class DispatchWrapper : InsetsListener, StateMapper, CollapsedFabSize, CopyBuilder,
    ClassDataFinder, VideoSinkListener, ElementExpander {

    /** Selects which behaviour the shared methods take. */
    @JvmField
    val kind: Int

    /**
     * Holds the object each method casts and forwards to. Its type is fixed by the constructor and
     * kind, and it stays null when the (kind, flag) constructor is used.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only kind, leaving target null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Keeps the page so that map, through its else branch, can fill in the page's total.
     */
    constructor(page: DiscoverPageState, intent: DiscoverPageIntent) {
        this.kind = 19
        this.target = page
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 3 gets the stack that pushRope works on, and 7 gets a set whose entries are held
        // weakly and drop out once no longer referenced elsewhere. Kind 13 gets an
        // insertion-ordered set, and any other kind gets an ApiModeConfig chosen by whether the
        // device runs API 28 or later.
        when (kind) {
            3 -> target = Stack<Any>()
            7 -> target = Collections.newSetFromMap<Any>(WeakHashMap<Any, Boolean>())
            13 -> target = LinkedHashSet<Any>()
            else ->
                target =
                    if (Build.VERSION.SDK_INT >= 28) {
                        ApiModeConfig(2)
                    } else {
                        ApiModeConfig(3)
                    }
        }
    }

    constructor(activity: MainActivity) {
        this.kind = 14
        target =
            if (Build.VERSION.SDK_INT >= 31) {
                SplashImplApi31(activity)
            } else {
                SplashImpl(activity)
            }
    }

    constructor(uri: Uri, description: ClipDescription, uri1: Uri) {
        this.kind = 20
        target =
            if (Build.VERSION.SDK_INT >= 25) {
                InputContentApi25Impl(uri, description, uri1)
            } else {
                InputContentBaseImpl(uri, description, uri1)
            }
    }

    /**
     * Keeps only the UUID as target under kind 16.
     */
    constructor(curUUID: UUID, index: Int, data: ByteArray) {
        this.kind = 16
        this.target = curUUID
    }

    /**
     * Each setter returns this without storing its argument, so a chain of these calls leaves the
     * object unchanged.
     */
    override fun setVisibility(visibility: DescriptorVisibility): CopyBuilder {
        return this
    }

    override fun setModality(modality: Modality?): CopyBuilder {
        return this
    }

    override fun setKind(kind: CallableMemberDescriptor.Kind): CopyBuilder {
        return this
    }

    override fun setName(name: Name): CopyBuilder {
        return this
    }

    override fun setOwner(owner: ClassDescriptor): CopyBuilder {
        return this
    }

    override fun setReturnType(type: KotlinType): CopyBuilder {
        return this
    }

    override fun setValueParameters(parameters: List<*>): CopyBuilder {
        return this
    }

    override fun setTypeParameters(parameters: List<*>): CopyBuilder {
        return this
    }

    override fun setDispatchReceiverParameter(receiverParameter: ReceiverParameter?): CopyBuilder {
        return this
    }

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): CopyBuilder {
        return this
    }

    override fun setSignatureChange(): CopyBuilder {
        return this
    }

    override fun setPreserveSourceElement(): CopyBuilder {
        return this
    }

    override fun setDropOriginalInContainingParts(): CopyBuilder {
        return this
    }

    override fun setHiddenToOvercomeSignatureClash(): CopyBuilder {
        return this
    }

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): CopyBuilder {
        return this
    }

    override fun setNoSubstitutionOverrides(): CopyBuilder {
        return this
    }

    /**
     * Forwards to the VideoRenderer held in target, so it needs an instance whose target is a
     * renderer.
     */
    override fun reset() {
        (target as VideoRenderer).updateDroppedBufferCounters(0, 1)
    }

    override fun map(value: Any?): Any? {
        // Kinds 4 and 18 build a new intent from the one in target plus the incoming value, and
        // every other kind treats value as a discover page response.
        when (kind) {
            4 -> {
                val header = value as HeaderState
                // Carries over the stored nextIntent and pairs it with the new header in a fresh
                // IntentState.
                val nextIntent = (target as IntentState).nextIntent
                return IntentState(nextIntent, header)
            }

            18 -> {
                // A cast error is thrown if the response carries anything other than
                // AnimeVideoResp.
                val mResults = (value as MangaXResultResp<*>).mResults as AnimeVideoResp
                val videoIntent = target as VideoIntent
                // Keeps pathword and chapterUUID from the stored intent and attaches the freshly
                // fetched video result.
                return VideoIntent(videoIntent.pathword, videoIntent.chapterUUID, mResults)
            }

            else -> {
                val mResults = (value as MangaXResultResp<*>).mResults as DiscoverPageResp
                val page = target as DiscoverPageState
                // Only the first non-zero total sticks. With total 0 and mTotal 120, total becomes
                // 120, and a later response reporting 130 leaves it at 120.
                if (page.total == 0) {
                    page.total = mResults.mTotal
                }
                return DiscoverPageIntent(mResults)
            }
        }
    }

    /**
     * Width and height both return collapsedSize, so the collapsed button is square.
     */
    override fun getCollapsedWidth(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    override fun getCollapsedHeight(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    /**
     * Start and end both use collapsedPadding, so the padding is symmetric.
     */
    override fun getCollapsedPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun getCollapsedPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val extendedFloatingActionButton = target as ExtendedFloatingActionButton
        val size = extendedFloatingActionButton.collapsedSize
        // Gives square params matching the collapsed size, so a collapsedSize of 56 yields 56 by
        // 56.
        return ViewGroup.LayoutParams(size, size)
    }

    override fun getDelegate(): FunctionDescriptor {
        return target as StubFunctionDescriptor
    }

    override fun findClassData(classId: ClassId): ClassData? {
        val packageFqName = classId.packageFqName
        // Asks the provider in target for every fragment of the class's package and returns the
        // first non-null ClassData from a deserialized fragment. Other fragment types are skipped,
        // and null means no fragment knew the class.
        for (fragment in PackageFragmentProviders.packageFragments(target as PackageFragmentProvider, packageFqName)) {
            if (fragment is DeserializedPackageFragment) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    override fun onApplyWindowInsets(view: View, insets: ViewInsets): ViewInsets {
        when (kind) {
            2 -> {
                val dialog = target as SheetDialog
                val previousCallback = dialog.edgeToEdgeCallback
                // Detaches the callback built for the previous insets so that the behaviour does
                // not collect one per inset change.
                if (previousCallback != null) {
                    dialog.behavior.callbacks.remove(previousCallback)
                }
                // A fresh callback is created on every call because it is built from the current
                // insets.
                val newCallback = EdgeToEdgeCallback(dialog.bottomSheet, insets)
                dialog.edgeToEdgeCallback = newCallback
                // The window is attached before the callback is registered with the behaviour.
                newCallback.setWindow(dialog.window)
                val behavior: BottomSheetBehavior<*> = dialog.behavior
                val edgeToEdgeCallback = dialog.edgeToEdgeCallback
                // Registers the callback only once.
                val callbacks = behavior.callbacks
                if (!callbacks.contains(edgeToEdgeCallback)) {
                    callbacks.add(edgeToEdgeCallback)
                }
                // Returns the insets unchanged, so later listeners see the same values.
                return insets
            }

            else -> {
                // Copies the left, top and right insets into the handler before applyInsets runs,
                // so that it reads the new values.
                val leftInset = insets.leftInset
                val handler = target as InsetsHandler
                handler.insetLeft = leftInset
                handler.insetTop = insets.topInset
                handler.insetRight = insets.rightInset
                handler.applyInsets()
                return insets
            }
        }
    }

    fun onAudioSinkError(exc: Exception) {
        // Logs the error, then hands it to the audio dispatcher's handler so that listeners are
        // told on that handler's thread. With no handler, the error is only logged.
        Assertions.logError("Audio sink error", exc)
        val audioRendererEventDispatcher = (target as AudioRenderer).eventDispatcher
        val handler = audioRendererEventDispatcher.handler
        if (handler != null) {
            handler.post(DispatchRunnable(audioRendererEventDispatcher, exc, 4))
        }
    }

    /**
     * Maps each supertype of the class to its Java analogue from the customizer, in supertype
     * order. Supertypes whose original declaration is not a class, or that have no analogue, are
     * skipped.
     */
    override fun expand(node: Any?): Iterable<*> {
        val descriptor = node as ClassDescriptor
        val customizer = target as BuiltInsCustomizer
        val supertypes = descriptor.typeConstructor.supertypes
        val list = ArrayList<JavaClassDescriptor>()
        for (type in supertypes) {
            val classifier = type.constructor.declarationDescriptor
            // Uses original so that a substituted descriptor resolves to its declaration before
            // lookup.
            val original = classifier?.original
            val classDescriptor = original as? ClassDescriptor
            val javaAnalogue = if (classDescriptor != null) customizer.getJavaAnalogue(classDescriptor) else null
            if (javaAnalogue != null) {
                list.add(javaAnalogue)
            }
        }
        return list
    }

    override fun notifySurfaceUpdated() {
        val renderer = target as VideoRenderer
        // Fails early if no display surface is set, before any event is posted.
        Assertions.checkNotNull(renderer.displaySurface)
        val surface = renderer.displaySurface
        val videoRendererEventDispatcher = renderer.eventDispatcher
        val handler = videoRendererEventDispatcher.handler
        if (handler != null) {
            // The timestamp is taken when posting, not when the runnable later runs.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(
                FirstFrameRunnable(
                    videoRendererEventDispatcher,
                    surface,
                    elapsedRealtime
                )
            )
        }
        // Set whether or not a handler was present to receive the event.
        renderer.firstFrameRendered = true
    }

    /**
     * Pushes a balanced rope leaf onto the stack, splitting unbalanced ropes into their halves first.
     *
     * The leaf may be composed with others on the stack so that only roots of balanced trees remain.
     */
    fun pushRope(leaf: ByteString) {
        // Balanced leaves are pushed directly or merged. Unbalanced ones are split recursively,
        // left before right, so the bytes keep their order on the stack.
        if (leaf.isBalanced()) {
            val size = leaf.size()
            val minLengths = RopeByteString.minLengthByDepth
            // Index of the largest depth bin whose minimum length does not exceed the leaf's size.
            var depthBin = Arrays.binarySearch(minLengths, size)
            // Turns a miss into the bin just below the insertion point. With a table of [1, 2, 3,
            // 5, 8] and size 4, the search returns -4, which becomes -3 and then 2, and table[2]
            // is 3, which does not exceed 4.
            if (depthBin < 0) {
                depthBin++
                depthBin = -depthBin - 1
            }
            // Reads the start of the next bin, so depthBin must not be the table's last index.
            val binEnd = minLengths[depthBin + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = target as Stack<ByteString>
            // Merging happens only when the top of the stack is shorter than the bin above the
            // leaf; otherwise the leaf is pushed on its own below.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                // Concatenate the new leaf onto the last one before pushing it on the stack.
                val binStart = minLengths[depthBin]
                var newTree = stack.pop()
                // Pops pieces shorter than the leaf's own bin start and joins them on the left,
                // because entries lower in the stack hold earlier bytes.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = RopeByteString(left, newTree)
                }

                // The leaf goes on the right because its bytes follow everything already stacked.
                var newRope = RopeByteString(newTree, leaf)

                // Concatenate new rope onto the stack until we are about to get to leaves for the next
                // depth bin, leaving just the roots of balanced trees on the stack.
                while (!stack.isEmpty()) {
                    val lengths = RopeByteString.minLengthByDepth
                    var depth = Arrays.binarySearch(lengths, newRope.totalLength)
                    if (depth < 0) {
                        depth++
                        depth = -depth - 1
                    }
                    // Moves to the bin after newRope's own. For example, a length falling in bin 4
                    // compares the top against the start of bin 5.
                    depth++
                    val nextBinStart = lengths[depth]
                    // A top at least that long is already a larger balanced root, so merging stops
                    // and the stack stays ordered by size.
                    if (stack.peek().size() >= nextBinStart) {
                        break
                    }
                    val left = stack.pop()
                    newRope = RopeByteString(left, newRope)
                }

                stack.push(newRope)
                return
            }
            stack.push(leaf)
        } else {
            // Any unbalanced piece must be a rope with halves. Any other type is rejected with an
            // IllegalArgumentException naming its class.
            if (leaf !is RopeByteString) {
                val type = leaf.javaClass.toString()
                throw IllegalArgumentException(
                    "Has a new type of ByteString been created? Found $type"
                )
            }
            pushRope(leaf.left)
            pushRope(leaf.right)
        }
    }

    /** Returns a state that is true once the emoji font has loaded. */
    fun fontLoadedState(): u4e28iliu4e28_2<Boolean> {
        val emojiSupport = EmojiSupport.get()
        val state: u4e28iliu4e28_2<Boolean>
        // Returns a constant true state when loadState is 1, with no callback registered.
        if (emojiSupport.loadState == 1) {
            state = FixedState(true)
        } else {
            val mutableState: ParcelableSnapshotMutableState<Boolean> =
                llu4e28L1ii_2.mutableStateOf(false, iI1iu4e28I_2.丨l丨)
            // Otherwise it starts from a mutable false state and registers a FontLoadCallback
            // holding that state and this wrapper, then returns the same state.
            emojiSupport.registerInitCallback(FontLoadCallback(mutableState, this))
            state = mutableState
        }
        return state
    }
}

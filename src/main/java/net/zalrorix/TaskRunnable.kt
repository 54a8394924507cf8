/*
 * Bundles several unrelated deferred actions into one Runnable. The constructor stores a target,
 * two arguments and a kind code, and run() picks a branch by kind, casting the three stored values
 * to the types that branch expects. The branches start a font metadata load on an executor, bind
 * an update URL list, refresh a media period queue, sync a surface's root control, forward media
 * load data, fill notice views and launch a coroutine, or deliver an HTTP result or failure.
 * Callers must pair each kind with matching argument types, because a mismatch fails with a
 * ClassCastException inside run().
 */
package net.zalrorix

import android.support.v4.media.session.ILil_2
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.widget.u4e28lu4e28_2
import kotlinx.coroutines.CoroutineScope as llu4e28L1ii_2
import androidx.media3.common.Lu4e281l_2
import androidx.media3.exoplayer.Lu4e28lLLL_2
import androidx.media3.exoplayer.u4e28u4e28u4e28u4e28_2
import app.binding2.ProfileBinding as MainNoticeBinding
import binding.MainUpdateBinding
import com.mivatia.base.tools.extensions.animateFadeIn
import com.mivatia.module_book.ui.activity.SyncGroupFactory
import com.mivatia.module_main.model.resp.MainAppUpdateInfoResp
import com.mivatia.module_main.model.resp.MainNoticeResp
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableList.Builder as illl_2
import compat.SurfaceCompat
import compat.TransactionFactory
import app.fontfamily.MultiRoleHolder as CallbackRelay
import events.SourceEventDispatcher
import fontconfig.FontConfigFactory
import http.HttpCallback
import http.RemoteResponse as HttpResponse
import http.ExecutorCall as MainThreadCall
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.launch
import media.LoadData
import media.PeriodId
import media.SourceEventListener
import sync.EmptyRunnable
import sync.SurfaceSyncHelper
import update.UpdateUrlAdapter
import update.UrlClickHandler
import update.notice.NoticeNotifyCoroutine
import com.google.common.base.Preconditions as StateChecks

public class TaskRunnable : Runnable {
    /**
     * Selects the branch in run(). The values 0 through 6 each have their own branch, and any
     * other value is handled as a failure delivery.
     */
    val kind: Int
    /**
     * Receiver of the action. Its expected type depends on kind, as do the types of arg1 and arg2.
     */
    val target: Any?
    val arg1: Any?
    val arg2: Any?
    
    public constructor(
        target: Any?,
        arg1: Any?,
        arg2: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
    }
    
    override public fun run() {
        when (kind) {
            0 -> {
                // Loads the font metadata on the given executor and reports failures to the callback.
                val loader = target as BackgroundFontLoader
                val callback = arg1 as ILil_2
                val executor = arg2 as ThreadPoolExecutor
                // Any exception from getting the config or starting the load, including the
                // missing-provider case, goes to the callback, and the executor is then shut down.
                try {
                    val config = FontConfigFactory.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.loader as FontMetadataLoader
                    // The executor is assigned under the loader's lock, so code guarded by the
                    // same lock sees it before load is called.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    config.loader.load(ShutdownLoaderCallback(callback, executor))
                } catch (e: Throwable) {
                    callback.onFontLoadFailed(e)
                    executor.shutdown()
                }
            }
            1 -> {
                // Shows the update download url in the list.
                val binding = target as MainUpdateBinding
                val resp = arg1 as MainAppUpdateInfoResp
                val handler = arg2 as UrlClickHandler?
                val adapter = UpdateUrlAdapter(listOf(resp.mUpdate.mUrl), handler)
                binding.updateList.adapter = adapter
            }
            2 -> {
                // Updates the tracked media period queue.
                val exoPlayer = target as u4e28u4e28u4e28u4e28_2
                // The builder is built once here. The resulting list becomes the tracker's queue,
                // and its first element becomes Ilil.
                val list = (arg1 as illl_2<*>).build()
                val analytics = exoPlayer.I1I
                val player = analytics.player!!
                val tracker = analytics.queueTracker
                tracker.ILil = ImmutableList.copyOf(list)
                // With an empty list, Ilil and l丨Li1LL keep their earlier values and arg2 is never
                // read.
                if (!list.isEmpty()) {
                    tracker.Ilil = list[0] as PeriodId?
                    val readingPeriod = arg2 as PeriodId
                    tracker.l丨Li1LL = readingPeriod
                }
                // I丨L is computed only when it is still null, from the player, the queue, Ilil and
                // IL1Iii.
                if ((tracker.I丨L as PeriodId?) == null) {
                    tracker.I丨L = u4e28lu4e28_2.ILL(
                        player,
                        tracker.ILil as ImmutableList<PeriodId>?,
                        tracker.Ilil as PeriodId?,
                        tracker.IL1Iii as Lu4e281l_2?
                    )
                }
                // Runs whether or not the list was empty, passing the player's Ll1() result to the
                // tracker.
                tracker.LlLI1((player as Lu4e28lLLL_2).Ll1())
            }
            3 -> {
                // Adds the root surface control to a new sync group, then invalidates and applies an empty transaction.
                val helper = target as SurfaceSyncHelper
                val rootSurfaceControl = (arg1 as SurfaceView).rootSurfaceControl
                // Without a root surface control, nothing in this branch runs, including the arg2
                // runnable.
                if (rootSurfaceControl != null) {
                    val syncGroup = SyncGroupFactory.create()
                    helper.syncGroup = syncGroup
                    // checkState throws IllegalStateException when add returns false, so arg2 runs
                    // only after the control has joined the new group.
                    StateChecks.checkState(syncGroup.add(rootSurfaceControl, EmptyRunnable()))
                    (arg2 as Runnable).run()
                    SurfaceCompat.applyOnDraw(rootSurfaceControl, TransactionFactory.create())
                }
            }
            4 -> {
                // Forwards the load data to the listener.
                val dispatcher = target as SourceEventDispatcher
                val windowIndex = dispatcher.windowIndex
                val listener = arg1
                // A null loadData is passed on to the listener unchanged, while arg1 is cast only
                // at the call.
                val loadData = arg2 as LoadData?
                (listener as SourceEventListener).onMediaLoadData(windowIndex, dispatcher.periodId, loadData)
            }
            5 -> {
                // Fills the notice views and starts the notice coroutine.
                val binding = target as MainNoticeBinding
                val resp = arg1 as MainNoticeResp
                val scope = arg2 as llu4e28L1ii_2
                // Both buttons are made unclickable and the loading indicator is hidden before the
                // texts are set. INVISIBLE keeps the indicator's layout space.
                binding.avatarView.animateFadeIn(200L)
                val readButton = binding.messageButton
                readButton.animateFadeIn(200L)
                val view: View = binding.followButton
                view.isClickable = false
                readButton.isClickable = false
                binding.loadingIndicator.visibility = View.INVISIBLE
                binding.nameView.text = resp.mNewAuthor
                binding.countView.text = resp.mNewTime
                binding.bioView.text = resp.mContent
                // launch returns without waiting for the coroutine, so the lines below run at once
                // rather than after the notice coroutine finishes.
                scope.launch { NoticeNotifyCoroutine(resp, binding).run() }
                resp.mForceTime
                view.animateFadeIn(200L)
                readButton.text = resp.mReadedButtonText
                // Clickability is restored only after the button text is set.
                view.isClickable = true
                readButton.isClickable = true
            }
            6 -> {
                // Delivers the response, or a cancellation failure if the call was canceled.
                val call = (target as CallbackRelay).secondary as MainThreadCall
                // Cancellation is checked on the delegate at delivery time, so a call canceled
                // after its response arrived still reports an IOException with the message
                // Canceled.
                val canceled = call.delegate.isCanceled()
                val callback = arg1 as HttpCallback
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.dispatchResult(call, arg2 as HttpResponse)
                }
            }
            else -> {
                // Delivers the failure.
                val call = (target as CallbackRelay).secondary as MainThreadCall
                (arg1 as HttpCallback).onFailure(call, arg2 as Throwable)
            }
        }
    }
}

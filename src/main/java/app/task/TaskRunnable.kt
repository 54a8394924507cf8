/*
 * Packs many small deferred actions into one Runnable: the constructor stores a target, an integer
 * selector and a payload, and run() casts both objects to the types the chosen branch expects,
 * then performs that branch's work. Branches share nothing; each reads only the three fields and
 * acts on the objects they point to. Selectors 0 to 19 each pick their own branch, and every other
 * value falls into the last branch, which treats target as VideoEvents and payload as Ilil_2. A
 * target or payload of the wrong class for the selector fails with a ClassCastException at the
 * cast.
 */
package app.task

import app.codec.OutputSink
import net.zalrorix.SwitchRunnable
import util.Diagnostics
import util.ValueSource
import loader.UriLoader
import listener.IntListener
import tasks.TaskGroup
import tasks.TaskKey
import tasks.TaskOwner
import playback.PlaybackUpdate
import config.SiteConfig
import listeners.CheckedChangeListener
import sparse.SparseArrayHandler
import sparse.SparseArrayOwner
import reader.network.ProgressSource
import reader.network.UrlTaskRegistry as ProgressTracker
import reader.network.ProgressResponseBody
import source.EventCall
import media.PeriodId
import source.StreamPeriod
import media.UnseekableSink
import events.CountersEvent
import video.EventTask
import video.VideoEvent
import video.VideoEvents
import video.VideoRenderer
import render.RendererHolder
import splash.SplashViewProvider
import screen.SplashViewImpl
import exit.ExitListener
import tagging.ViewTagger
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.util.Base64
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.activity.Lil_2
import androidx.activity.u4e28u4e28_2
import androidx.appcompat.app.LlLI1
import androidx.media3.common.C
import androidx.media3.common.Lu4e281l_2 as Iu4e28Ii_2
import androidx.media3.common.Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE
import androidx.media3.common.iI1iu4e28I_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.I11L_2
import androidx.media3.exoplayer.ILLu4e28Ii_2
import androidx.media3.exoplayer.Ilil_2
import androidx.media3.exoplayer.LIu4e28l_2
import androidx.media3.exoplayer.Lu4e28lLLL_2
import androidx.media3.exoplayer.i1_2
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.ui.PlayerView
import com.mivatia.base.tools.extensions.animateFadeIn
import com.mivatia.base.tools.extensions.animateFadeOut
import com.mivatia.module_main.model.resp.MainSiteResp
import com.mivatia.module_main.ui.fragment.SettingsFragment
import com.mivatia.pastemanga.R
import com.google.android.material.datepicker.Lu4e281u4e281u4e28I_2
import com.google.android.material.datepicker.l1IIi1u4e28_2
import com.google.android.material.radiobutton.MaterialRadioButton
import java.util.Date

/**
 * target and payload are typed Any? so one class can carry every branch; type must match the
 * runtime classes of both, since run() casts them without checking.
 */
class TaskRunnable(
        val target: Any?,
        val type: Int,
        val payload: Any?,
) : Runnable {

    /**
     * The instance keeps no state of its own, so running it again repeats the same action on the
     * same objects.
     */
    override fun run() {
        when (type) {
            0 ->
                (target as TypefaceTarget).run {
                    applyTypeface(payload as Typeface)
                }
            1 ->
                (target as UriLoader).run {
                    // isPending is cleared before load is called with the payload Uri, so the flag
                    // is already false while load runs.
                    isPending = false
                    load(payload as Uri)
                }
            2 -> (target as ValueSource).run {
                // Reads the source's current value once and passes it straight to the IntListener
                // in the payload.
                val value = currentValue()
                (payload as IntListener).onValue(value)
            }
            3 -> (target as SphericalGLSurfaceView).apply {
                // The previous texture and surface are kept here and released only at the end,
                // after both fields and every iIlLiL entry already point at the new surface.
                val oldSurfaceTexture: SurfaceTexture? = 丨丨丨1丨
                val oldSurface: Surface? = L丨lLLL
                val newSurface = payload as SurfaceTexture
                // Wraps the payload texture in a new Surface; the wrapper is what gets stored in
                // L丨lLLL and handed on, while the texture itself goes into 丨丨丨1丨.
                val newSurfaceCopy = Surface(newSurface)
                丨丨丨1丨 = newSurface
                L丨lLLL = newSurfaceCopy
                iIlLiL.forEach {
                    it.iIlLiL.Lil丨I丨(newSurfaceCopy)
                }
                // The ?. calls skip release on the first swap, when no earlier texture or surface
                // was stored.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            4 ->
                (target as TaskOwner).run {
                    val owner = holder
                    (payload as TaskKey).run {
                        // Looks up the entry under the key's id in the group registry; if holder's
                        // value is not a TaskGroup, or the entry is null or not a UriLoader, the
                        // cast throws.
                        val loader = (owner.value as TaskGroup).registry.loaders[id] as UriLoader
                        loader.complete(true)
                    }
                }
            5 ->
                (target as Lil_2).apply {
                    // Registers the payload through Lil_2's static accessor, with this instance as
                    // the receiver.
                    Lil_2.`_access$addObserverForBackInvoker`(this, payload as u4e28u4e28_2)
                }
            6 -> {
                val runnable = payload as Runnable
                (target as LlLI1).apply {
                    // The finally block makes IL1Iii() run on the target even when the payload
                    // runnable throws; the exception still propagates afterwards.
                    try {
                        runnable.run()
                    } finally {
                        IL1Iii()
                    }
                }
            }
            7 -> (target as Lu4e28lLLL_2).run {
                val result = payload as PlaybackUpdate
                // Subtracts the acknowledged count from iI, and the rest of the branch runs only
                // once iI reaches zero. Example: iI 3 minus 2 leaves 1, so the check below returns
                // without notifying anything.
                iI -= result.acknowledgedOperations
                if (result.hasDiscontinuity) {
                    // The reason and the I丨 flag are stored before the early return, so a later
                    // update that brings iI to zero still reports this discontinuity.
                    LlLiL丨L丨 = result.discontinuityReason
                    I丨 = true
                }
                if (iI != 0) {
                    return
                }
                val timeline: Iu4e28Ii_2 = (result.playbackInfo as ILLu4e28Ii_2).IL1Iii
                // Resets lI1I1 to -1 and li to 0L only when LlLI1() is false on the stored info's
                // IL1Iii but true on the new timeline.
                if (!LIlLi.IL1Iii.LlLI1() && timeline.LlLI1()) {
                    lI1I1 = -1
                    li = 0L
                }
                if (!timeline.LlLI1()) {
                    val timelines = (timeline as LIu4e28l_2).I丨iL
                    val timelinesList = timelines.toList()
                    // checkState requires as many timeline entries as L丨1l holds, so the copy
                    // below pairs each entry with the one at the same index.
                    Diagnostics.checkState(timelinesList.size == L丨1l.size)
                    for (index in timelinesList.indices) {
                        L丨1l[index].ILil = timelinesList[index]
                    }
                }
                var positionDiscontinuitty = false
                val positionDiscontinuittyNewPosition: Long
                if (I丨) {
                    // A position discontinuity counts only when the flag was set and either the
                    // period id ILil or the position I丨L differs from the values stored in LIlLi.
                    positionDiscontinuitty = !((result.playbackInfo as ILLu4e28Ii_2).ILil == LIlLi.ILil && (result.playbackInfo as ILLu4e28Ii_2).I丨L == LIlLi.iIi1)
                    if (positionDiscontinuitty) {
                        // For an ad period, or when LlLI1() holds, the raw I丨L is used; otherwise
                        // iI丨LLL1 fills l1IIi1丨 for the period's uid and its Ilil is added.
                        // Example: 2,000,000 plus Ilil 500,000 gives 2,500,000.
                        positionDiscontinuittyNewPosition = if (timeline.LlLI1() || (result.playbackInfo as ILLu4e28Ii_2).ILil.isAd()) {
                            (result.playbackInfo as ILLu4e28Ii_2).I丨L
                        } else {
                            val periodId = (result.playbackInfo as ILLu4e28Ii_2).ILil
                            val periodPositionUs = (result.playbackInfo as ILLu4e28Ii_2).I丨L
                            val periodUid = periodId.uid
                            timeline.iI丨LLL1(periodUid, l1IIi1丨)
                            periodPositionUs + l1IIi1丨.Ilil
                        }
                    } else {
                        // C.TIME_UNSET here means no new position is reported.
                        positionDiscontinuittyNewPosition = C.TIME_UNSET
                    }
                } else {
                    positionDiscontinuittyNewPosition = C.TIME_UNSET
                }
                // Clears the flag so the next update starts with no pending discontinuity;
                // LlLiL丨L丨 keeps its last value.
                I丨 = false;
                this.i1iL1(
                        result.playbackInfo as ILLu4e28Ii_2, TIMELINE_CHANGE_REASON_SOURCE_UPDATE, positionDiscontinuitty,
                        LlLiL丨L丨, positionDiscontinuittyNewPosition, C.INDEX_UNSET, false
                )
            }
            8 -> (payload as i1_2).run {
                try {
                    synchronized(this) {}
                    try {
                        // The finally block makes ILil(true) run even when delivery throws; an
                        // ExoPlaybackException is then logged and rethrown wrapped in a
                        // RuntimeException.
                        IL1Iii.ILil(I丨L, Ilil)
                    } finally {
                        ILil(true)
                    }
                } catch (e: ExoPlaybackException) {
                    Diagnostics.logError("Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            9 -> (payload as SettingsFragment).run {
                val fragment = this
                (target as MainSiteResp?)?.mSiteList?.forEach {
                    // Each entry's mEncodeSite is Base64-decoded into the string used as the
                    // button tag and compared with SiteConfig.currentSite to preselect one button.
                    val index = String(Base64.decode(it.mEncodeSite, Base64.DEFAULT))
                    binding?.run {
                        val group = themeGroup
                        val btn = MaterialRadioButton(fragment.mContext!!).apply {
                            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            if (index == SiteConfig.currentSite) {
                                this.isChecked = true
                                // 没有选中项时显示当前站点
                                if (fragment.binding!!.themeGroup.checkedRadioButtonId == -1) {
                                    // The new button is not yet in the group when isChecked is
                                    // set, so checkedRadioButtonId can still be -1 for the
                                    // matching site; the footer then shows that site's name and
                                    // fades in with 200L.
                                    fragment.binding!!.footerView.text = fragment.getString(R.string.main_site_current, it.mName)
                                    fragment.binding!!.footerView.animateFadeIn(200L)
                                }
                            }
                            typeface = Typeface.DEFAULT_BOLD
                            text = it.mName
                            tag = index
                            // Each button gets its own CheckedChangeListener built from the
                            // fragment and 1.
                            setOnCheckedChangeListener(CheckedChangeListener(fragment, 1))
                        }
                        group.addView(btn)
                    }
                }
                binding?.run {
                    // Runs after every button is added: the indicator fades out with 300L, and a
                    // SwitchRunnable with selector 22 runs when that animation ends.
                    loadingIndicator.animateFadeOut(300L).withEndAction(SwitchRunnable(this, 22))
                }
            }
            10 -> (target as Lu4e281u4e281u4e28I_2).run {
                val format = payload as String
                // Builds a three-line error: the invalid-format message, a hint naming the
                // expected format, and an example made by formatting the time from
                // l1IIi1u4e28_2.I丨iL() with 丨lL.
                val error: CharSequence = iIlLiL.context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces so the format and the example are not wrapped
                // in the middle of the pattern.
                val hint = String.format(iIlLiL.context.getString(R.string.mtrl_picker_invalid_format_use), format.replace(' ', '\u00a0'))
                val example = String.format(iIlLiL.context.getString(R.string.mtrl_picker_invalid_format_example),
                        丨lL.format(Date(l1IIi1u4e28_2.I丨iL().getTimeInMillis())).replace(' ', '\u00a0'))
                val errorMessage = "$error\n$hint\n$example"
                iIlLiL.error = errorMessage
                IL1Iii()
            }
            11 ->
                SparseArrayHandler.handle(target as SparseArrayOwner, payload as LongSparseArray<Any>)
            12 -> (target as ProgressResponseBody).run {
                val bytesReadAndTotal = payload as ProgressSource

                val bytesRead = bytesReadAndTotal.totalBytesRead

                val contentLength = responseBody.contentLength()
                // The tracker is viewModel.target cast to the UrlTaskRegistry that is imported as
                // ProgressTracker.
                val userProgressListener = viewModel.target as ProgressTracker
                val url = this.url

                // The fraction is scaled to 100 and truncated toward zero: 512 of 2,048 bytes
                // gives 25.
                val percent = (bytesRead.toDouble() / contentLength * 100).toInt() // 计算完成百分比
                userProgressListener.run {
                    this.progress = percent
                    val finished = percent >= 100
                    // At 100 or more the tracker is removed from ProgressTracker and task is set
                    // to null, so the ?.onProgress call below does nothing for that final chunk.
                    if (finished) {
                        ProgressTracker.removeTask(this)
                        this.task = null
                    }
                    this.task?.onProgress(url, finished, this.progress, bytesRead, contentLength)
                    // “完成百分比”小于100时回调通知用户当前完成百分比：
                    // 1、参1：请求的url
                    // 2、参2：是否已下载完
                    // 3、参3：完成百分比
                    // 4、参4：已读取的字节数
                    // 5、参5：请求体内容长度
                }
            }
            // Hands the view and the payload Bitmap to PlayerView's static IL1Iii.
            13 -> PlayerView.IL1Iii(target as PlayerView, payload as Bitmap)
            14 ->
                (target as StreamPeriod).run {
                    val headers: IcyHeaders? = icyHeaders
                    val sink = payload as OutputSink
                    // When icy headers are present, the stored sink is an UnseekableSink with
                    // C.TIME_UNSET; durationUs and isSeekable below are still read from the
                    // payload sink.
                    outputSink = if (headers == null) sink else UnseekableSink(C.TIME_UNSET)
                    durationUs = sink.durationUs()
                    // A stream is live only when the length is unknown and the sink's duration is
                    // C.TIME_UNSET; live sets dataType 7, otherwise 1.
                    isLive = !lengthKnown && sink.durationUs() == C.TIME_UNSET
                    dataType = if (isLive) 7 else 1
                    // Once prepared, the listener gets the new duration, seekability and live
                    // flag; before that, maybeFinishPrepare() is called instead.
                    if (prepared) {
                        listener.onSourceInfoRefreshed(durationUs, sink.isSeekable(), isLive)
                    } else {
                        maybeFinishPrepare()
                    }
                }
            15 ->
                (target as VideoEvents).run {
                    synchronized(payload as Ilil_2) {}
                    val collector = this.listener.iIlLiL.LI丨丨l丨l
                    // Sends event 1013, carrying an EventCall(28), for the period held in
                    // queueTracker.I丨L cast to PeriodId.
                    collector.sendEvent(collector.eventInfoFor(collector.queueTracker.I丨L as PeriodId), 1013, EventCall(28))
                }
            16 ->
                (target as RendererHolder).run {
                    val target = this.owner as VideoRenderer
                    val events = target.videoEvents
                    // Posts an EventTask with selector 2 to the renderer's event handler; with no
                    // handler, the event is dropped.
                    events.handler?.post(EventTask(events, payload as VideoEvent, 2))
                }
            17 ->
                (target as SplashViewProvider).run {
                    (this.impl as SplashViewImpl).splashView().bringToFront()
                    (payload as ExitListener).onExit(this)
                }
            18 ->
                (target as ViewTagger).run {
                    val views = payload as Array<View>
                    // Skipped when timeTagId is View.NO_ID; otherwise each view is tagged with
                    // System.nanoTime() read separately for that view.
                    if (timeTagId != View.NO_ID) {
                        for (view in views) {
                            view.setTag(timeTagId, System.nanoTime())
                        }
                    }
                    // Skipped when clearTagId is View.NO_ID; otherwise that tag is set to null on
                    // every view.
                    if (clearTagId != View.NO_ID) {
                        for (view in views) {
                            view.setTag(clearTagId, null)
                        }
                    }
                }
            19 ->
                (target as VideoEvents).run {
                    val mediaUpdateMetadata = payload as iI1iu4e28I_2
                    // The metadata is stored on iIlLiL before event 25 is queued through 丨丨.Ilil,
                    // with an I11L_2 built from the same metadata.
                    this.listener.iIlLiL.丨1丨iIl = mediaUpdateMetadata
                    this.listener.iIlLiL.丨丨.Ilil(25, I11L_2(mediaUpdateMetadata))
                }
            else ->
                (target as VideoEvents).run {
                    // Any selector outside 0 to 19 lands here, including negative values.
                    val drmEvent = payload as Ilil_2
                    synchronized(drmEvent) {}
                    val collector = this.listener.iIlLiL.LI丨丨l丨l
                    val eventInfo = collector.eventInfoFor(collector.queueTracker.I丨L as PeriodId)
                    // Event 1020 carries a CountersEvent built from the same event info, the
                    // payload and 3.
                    collector.sendEvent(eventInfo, 1020, CountersEvent(eventInfo, drmEvent, 3))
                }
        }
    }
}

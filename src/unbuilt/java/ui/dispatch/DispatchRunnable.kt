/*
 * Runs one UI action on its target, chosen by taskId, casting the target to the type that id
 * expects, so a mismatched pair throws ClassCastException. Ids 0 to 11 have fixed types and any
 * other id treats the target as a MangaXScrollingRecyclerView. The Activity case recreates the
 * activity, using reflection on API 26/27 or lifecycle callbacks on older versions, and plain
 * recreate otherwise.
 */
package ui.dispatch

import android.app.Activity
import android.os.Build
import android.view.View

import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager

import binding.FailureViewBinding

import com.mivatia.base.tools.extensions.runAnimation
import com.mivatia.mangax.ui.view.MangaXScrollingRecyclerView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior

import controller.StateAction
import controller.StateController
import counter.PendingCounter
import functions.Action
import relaunch.ActivityRelauncher
import relaunch.RelaunchLifecycleCallbacks
import sheet.SettlingTracker
import tasks.CallbackRunnable
import timer.ElapsedTracker
import timer.TimerState

class DispatchRunnable(val target: Any?, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> (target as DefaultTimeBar).I丨L(false)
            1 -> (target as PlayerControlView).Lil()
            2 -> (target as PlayerView).invalidate()
            3 -> {
                (target as Activity).run {
                    if (isFinishing) return
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 on the reflective path is skipped entirely.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        recreate()
                        return
                    }
                    // API 26/27 通过反射直接 relaunch，其余版本注册回调后调用 recreate
                    val relaunchDirectly = sdkInt == 26 || sdkInt == 27
                    val relaunchMethod = ActivityRelauncher.relaunchMethod
                    // Reflection is tried only if a stop method was found and, on API 26/27, the
                    // relaunch method as well; on API 24 a missing relaunchMethod is fine, while
                    // on API 27 it leads to the plain recreate at the end.
                    if ((!relaunchDirectly || relaunchMethod != null) &&
                        (ActivityRelauncher.stopMethod != null || ActivityRelauncher.legacyStopMethod != null)
                    ) {
                        try {
                            val token = ActivityRelauncher.tokenField.get(this)
                            if (token != null) {
                                val mainThread = ActivityRelauncher.mainThreadField.get(this)
                                if (mainThread != null) {
                                    val app = application
                                    val callbacks = RelaunchLifecycleCallbacks(this)
                                    app.registerActivityLifecycleCallbacks(callbacks)
                                    val mainHandler = ActivityRelauncher.mainHandler
                                    // The callbacks are registered before the relaunch, and the
                                    // finally block queues the second task with the application
                                    // even if the relaunch throws.
                                    mainHandler.post(CallbackRunnable(callbacks, 6, token))
                                    try {
                                        if (relaunchDirectly) {
                                            relaunchMethod.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            recreate()
                                        }
                                    } finally {
                                        mainHandler.post(CallbackRunnable(app, 7, callbacks))
                                    }
                                    // Returning keeps a successful relaunch from falling through
                                    // to the recreate below.
                                    return
                                }
                            }
                        } catch (e: Throwable) {
                            // 反射失败时回退到普通 recreate
                        }
                    }
                    // Reached when reflection is unavailable, the token or main thread is null, or
                    // any Throwable was caught.
                    recreate()
                }
            }
            4 -> {
                (target as FailureViewBinding).run {
                    contentView.visibility = View.INVISIBLE
                    failureView.runAnimation(200L)
                }
            }
            5 -> {
                (target as ElapsedTracker).run {
                    // 达到 300000 后标记状态并重新计数
                    if (elapsed >= 300000) {
                        (owner.state as TimerState).timedOut = true
                        // Resetting elapsed means the flag is set once per 300000 counted, not on
                        // every later run.
                        elapsed = 0
                    }
                }
            }
            6 -> (target as CarouselLayoutManager).丨lL()
            7 -> (target as Action).invoke()
            8 -> (target as Action).invoke()
            9 -> {
                (target as SettlingTracker).run {
                    scheduled = false
                    val sideSheetBehavior = behavior as SideSheetBehavior<*>
                    if (sideSheetBehavior.lI丨II?.I丨iL() == true) {
                        settle(targetState)
                    } else if (sideSheetBehavior.L丨lLLL == 2) {
                        sideSheetBehavior.llliI(targetState)
                    }
                }
            }
            10 -> {
                (target as PendingCounter).run {
                    // Each run decrements once and the callback fires only at exactly zero: count
                    // 1 becomes 0 and notifies, while a count already at 0 becomes -1 and throws
                    // with "-1" as the message.
                    val n = --count
                    if (n <= 0) {
                        if (n < 0) throw IllegalStateException(count.toString())
                        callback.notifyDone()
                    }
                }
            }
            11 -> {
                (target as StateController).run {
                    applyState(currentState(), 1028, StateAction(11))
                    observer.onChanged()
                }
            }
            else -> {
                (target as MangaXScrollingRecyclerView).run {
                    val adapter = adapter ?: return
                    val itemCount = adapter.itemCount
                    // Any manager other than LinearLayoutManager gives -1, which is below every
                    // midpoint, so such lists always jump to the midpoint.
                    val lastVisibleItemPosition = when (layoutManager) {
                        is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        else -> -1
                    }
                    // Lists over 60 items target 60 before the end and shorter ones the middle:
                    // 100 items give 40, 50 items give 25.
                    val midpoint = if (itemCount > 60) itemCount - 60 else itemCount shr 1   //利用2进制的特性，右移一位除以2
                    // Alternates between the target and the top: with 100 items, a last visible
                    // position of 10 jumps to 40, while 70 jumps back to 0.
                    scrollToPosition(
                        if (lastVisibleItemPosition < midpoint) midpoint else 0
                    )
                }
            }
        }
    }
}

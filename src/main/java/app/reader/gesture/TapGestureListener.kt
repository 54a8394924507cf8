/*
 * Turns confirmed single taps into reader actions by splitting the view into zones sized by
 * zoneWidth and zoneHeight. ReaderSettings.mReaderArea picks the layout, either the whole view, a
 * three-by-three grid or three columns, and mReaderMode decides which side gets which code. Centre
 * taps and unknown settings go to readerActivity.handleSingleTap, while edge taps publish an
 * integer code on the shared tapFlow from a coroutine in the activity's lifecycle scope. Only
 * touch events passed to detector reach this logic, and the zone sizes must be set before taps
 * arrive.
 */
package app.reader.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.mivatia.module_book.ui.activity.ComicActivity
import reader.settings.ReaderSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * mActivity supplies the context for detector and the scope for emissions; readerActivity receives
 * every centre or fall-through tap.
 */
class TapGestureListener(val mActivity: ComicActivity, val readerActivity: ComicActivity) :
    GestureDetector.SimpleOnGestureListener() {
    /**
     * Built once with this listener, so events fed to detector.onTouchEvent drive
     * onSingleTapConfirmed, which fires only after the double-tap timeout passes without a second
     * tap.
     */
    val detector = GestureDetector(mActivity, this)
    var scrollDistance = 0f
    /**
     * When true, taps are neither forwarded nor emitted.
     */
    var disabled = false
    var zoneSize = 0f
    /**
     * Width of one column; the bounds are zoneWidth and twice it. Left at 0, no non-negative x is
     * below either bound, so every tap takes the right-hand result.
     */
    var zoneWidth = 0
    /**
     * Height of one grid row, with the same zero rule sending grid taps to the bottom-row result.
     */
    var zoneHeight = 0

    /**
     * Every path returns the base result, which SimpleOnGestureListener reports as false, so the
     * tap is never marked consumed here.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (disabled) {
            return super.onSingleTapConfirmed(e)
        }
        val x = e.x
        val y = e.y
        // Area 0 hands the whole view to the activity, 1 and 3 use the grid, 2 uses columns only,
        // and any other value falls back to the activity.
        when (ReaderSettings.mReaderArea) {
            0 -> {
                readerActivity.handleSingleTap(e)
                return super.onSingleTapConfirmed(e)
            }

            1 -> {
                when (ReaderSettings.mReaderMode) {
                    0, 1 -> {
                        // Grid mapping: the top row and the middle-left cell emit 0, the centre
                        // cell goes to the activity, and the middle-right cell plus the bottom row
                        // emit 2.
                        if (y < zoneHeight) {
                            // launch keeps the suspending emit out of the callback; with no replay
                            // or extra buffer, emit waits for current collectors and the code is
                            // dropped if none are collecting.
                            mActivity.lifecycleScope.launch { tapFlow.emit(0) }
                            return super.onSingleTapConfirmed(e)
                        }
                        // shl 1 doubles the bound: with zoneHeight 300, y 450 passes 300 <= 450 <
                        // 600 and lands in the middle row.
                        if (y < (zoneHeight shl 1)) {
                            if (x < zoneWidth) {
                                mActivity.lifecycleScope.launch { tapFlow.emit(0) }
                                return super.onSingleTapConfirmed(e)
                            }
                            if (x < (zoneWidth shl 1)) {
                                readerActivity.handleSingleTap(e)
                                return super.onSingleTapConfirmed(e)
                            }
                            mActivity.lifecycleScope.launch { tapFlow.emit(2) }
                            return super.onSingleTapConfirmed(e)
                        }
                        mActivity.lifecycleScope.launch { tapFlow.emit(2) }
                        return super.onSingleTapConfirmed(e)
                    }

                    // Modes 2 and 3 ignore y: left emits 4, right emits 5.
                    2, 3 -> {
                        if (x < zoneWidth) {
                            mActivity.lifecycleScope.launch { tapFlow.emit(4) }
                            return super.onSingleTapConfirmed(e)
                        }
                        if (x < (zoneWidth shl 1)) {
                            readerActivity.handleSingleTap(e)
                            return super.onSingleTapConfirmed(e)
                        }
                        mActivity.lifecycleScope.launch { tapFlow.emit(5) }
                        return super.onSingleTapConfirmed(e)
                    }

                    // Same grid mapping as modes 0 and 1.
                    4, 5 -> {
                        if (y < zoneHeight) {
                            mActivity.lifecycleScope.launch { tapFlow.emit(0) }
                            return super.onSingleTapConfirmed(e)
                        }
                        if (y < (zoneHeight shl 1)) {
                            if (x < zoneWidth) {
                                mActivity.lifecycleScope.launch { tapFlow.emit(0) }
                                return super.onSingleTapConfirmed(e)
                            }
                            if (x < (zoneWidth shl 1)) {
                                readerActivity.handleSingleTap(e)
                                return super.onSingleTapConfirmed(e)
                            }
                            mActivity.lifecycleScope.launch { tapFlow.emit(2) }
                            return super.onSingleTapConfirmed(e)
                        }
                        mActivity.lifecycleScope.launch { tapFlow.emit(2) }
                        return super.onSingleTapConfirmed(e)
                    }

                    else -> {
                        // Modes outside 0 to 5 pass every tap to the activity.
                        readerActivity.handleSingleTap(e)
                        return super.onSingleTapConfirmed(e)
                    }
                }
            }

            2 -> {
                when (ReaderSettings.mReaderMode) {
                    // Modes 3 and 5 swap the column codes, so left emits 5 and right emits 4;
                    // other modes keep left 4, right 5.
                    3, 5 -> {
                        if (x < zoneWidth) {
                            mActivity.lifecycleScope.launch { tapFlow.emit(5) }
                            return super.onSingleTapConfirmed(e)
                        }
                        // With zoneWidth 360, x 800 fails both checks since 800 >= 720 and takes
                        // the right-hand code.
                        if (x < (zoneWidth shl 1)) {
                            readerActivity.handleSingleTap(e)
                            return super.onSingleTapConfirmed(e)
                        }
                        mActivity.lifecycleScope.launch { tapFlow.emit(4) }
                        return super.onSingleTapConfirmed(e)
                    }

                    else -> {
                        if (x < zoneWidth) {
                            mActivity.lifecycleScope.launch { tapFlow.emit(4) }
                            return super.onSingleTapConfirmed(e)
                        }
                        if (x < (zoneWidth shl 1)) {
                            readerActivity.handleSingleTap(e)
                            return super.onSingleTapConfirmed(e)
                        }
                        mActivity.lifecycleScope.launch { tapFlow.emit(5) }
                        return super.onSingleTapConfirmed(e)
                    }
                }
            }

            3 -> {
                when (ReaderSettings.mReaderMode) {
                    // Modes 3 and 5 swap the grid codes: top row and middle-left emit 2,
                    // middle-right and bottom row emit 0; other modes match area 1.
                    3, 5 -> {
                        if (y < zoneHeight) {
                            mActivity.lifecycleScope.launch { tapFlow.emit(2) }
                            return super.onSingleTapConfirmed(e)
                        }
                        if (y < (zoneHeight shl 1)) {
                            if (x < zoneWidth) {
                                mActivity.lifecycleScope.launch { tapFlow.emit(2) }
                                return super.onSingleTapConfirmed(e)
                            }
                            if (x < (zoneWidth shl 1)) {
                                readerActivity.handleSingleTap(e)
                                return super.onSingleTapConfirmed(e)
                            }
                            mActivity.lifecycleScope.launch { tapFlow.emit(0) }
                            return super.onSingleTapConfirmed(e)
                        }
                        mActivity.lifecycleScope.launch { tapFlow.emit(0) }
                        return super.onSingleTapConfirmed(e)
                    }

                    else -> {
                        if (y < zoneHeight) {
                            mActivity.lifecycleScope.launch { tapFlow.emit(0) }
                            return super.onSingleTapConfirmed(e)
                        }
                        if (y < (zoneHeight shl 1)) {
                            if (x < zoneWidth) {
                                mActivity.lifecycleScope.launch { tapFlow.emit(0) }
                                return super.onSingleTapConfirmed(e)
                            }
                            if (x < (zoneWidth shl 1)) {
                                readerActivity.handleSingleTap(e)
                                return super.onSingleTapConfirmed(e)
                            }
                            mActivity.lifecycleScope.launch { tapFlow.emit(2) }
                            return super.onSingleTapConfirmed(e)
                        }
                        mActivity.lifecycleScope.launch { tapFlow.emit(2) }
                        return super.onSingleTapConfirmed(e)
                    }
                }
            }

            else -> {
                // Any other area hands the tap straight to the activity.
                readerActivity.handleSingleTap(e)
                return super.onSingleTapConfirmed(e)
            }
        }
    }

    /**
     * Kept in the companion, so one flow is shared by every listener instance and every collector.
     */
    companion object {
        /**
         * The argument is a replay of 0, so a collector that subscribes late never sees earlier
         * codes.
         */
        val tapFlow = MutableSharedFlow<Int>(0)
    }
}

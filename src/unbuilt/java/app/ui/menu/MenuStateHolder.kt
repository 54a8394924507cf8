/*
 * Acts as several unrelated callbacks at once. The constructor chooses type and value, and closed
 * is reused as a flag whose meaning depends on the role. Each call casts value to the type its
 * role expects: a bottom-sheet behavior for insets, a ScrollHandler for scroll and fling, a
 * SparseBooleanArray for building, the menu callback object for menu close and open, or a
 * DirectionAlgorithm for text direction. Within the class, only build and onCloseMenu change
 * closed after construction. Calling a method on an instance built for another role fails at the
 * cast.
 */
package app.ui.menu

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.IIiu4e28u4e28I_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Llu4e281_2
import androidx.media3.common.lIiu4e28I_2

import checks.StateChecks

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.LL1IL
import com.google.android.material.internal.llI_2
import com.google.android.material.internal.u4e28u4e28_2

import menu.MenuCallback
import menu.MenuModel
import menu.PopupHelper

import nestedscroll.ScrollConnection

import scrolling.ScrollHandler

import units.PackedVelocity

import windowinsets.InsetsSnapshot

/**
 * type affects only toString. The constructors set it to 3, 4, 9 or 0 to match the value they
 * store, and the primary constructor leaves value null and closed false.
 */
class MenuStateHolder(
  var type: Int,
) : MenuCallback, u4e28u4e28_2, ScrollConnection {
  var value: Any? = null
  var closed = false

  constructor(type: Int, value: Any?, closed: Boolean) : this(type) {
    this.value = value
    this.closed = closed
  }

  constructor(value: Any?, type: Int) : this(type) {
    this.value = value
  }

  /**
   * This form is the builder role: addKey collects keys and build freezes them.
   */
  constructor() : this(3) {
    value = SparseBooleanArray()
  }

  /**
   * Delegates to the (value, type) constructor with type 0 and stores the algorithm as value.
   * defaultIsRtl goes into closed, and isRtl returns it when no strong character decides.
   */
  constructor(algorithm: DirectionAlgorithm?, defaultIsRtl: Boolean) : this(algorithm, 0) {
    closed = defaultIsRtl
  }

  constructor(descriptors: List<*>, closed: Boolean) : this(9) {
    value = descriptors
    this.closed = closed
  }

  constructor(text: String, closed: Boolean) : this(4) {
    this.closed = closed
    value = text
  }

  override fun I丨L(
    view: View,
    insets: InsetsSnapshot,
    padding: llI_2
  ): InsetsSnapshot {
    val impl = insets.impl
    val systemBars = impl.getInsets(7)
    val gestures = impl.getInsets(32)
    val behavior = value as BottomSheetBehavior<*>
    behavior.LlIl丨 = systemBars.top
    val isRtl = LL1IL.IL丨丨l(view)
    // Padding starts from the view's current values, so any side whose flag is off keeps its
    // existing padding.
    var paddingBottom = view.paddingBottom
    var paddingLeft = view.paddingLeft
    var paddingRight = view.paddingRight
    if (behavior.l1IIi1丨) {
      val bottomInset = insets.bottomInset()
      behavior.L11丨 = bottomInset
      // Bottom padding is the bottom inset plus padding.I丨L; for example, 48 plus 16 gives 64.
      paddingBottom = bottomInset + padding.I丨L
    }
    val left = systemBars.left
    if (behavior.L丨1l) {
      // In RTL the two stored horizontal paddings swap sides. For example, in LTR with a left
      // inset of 24 and padding.IL1Iii of 16, paddingLeft becomes 40.
      paddingLeft = (if (isRtl) padding.I1I else padding.IL1Iii) + left
    }
    val right = systemBars.right
    if (behavior.丨iI丨丨LLl) {
      paddingRight = (if (isRtl) padding.IL1Iii else padding.I1I) + right
    }
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    var changed = false
    if (behavior.LI丨丨l丨l && layoutParams.leftMargin != left) {
      layoutParams.leftMargin = left
      changed = true
    }
    if (behavior.il丨l丨 && layoutParams.rightMargin != right) {
      layoutParams.rightMargin = right
      changed = true
    }
    if (behavior.丨丨丨丨 && layoutParams.topMargin != systemBars.top) {
      layoutParams.topMargin = systemBars.top
      changed = true
    }
    // layoutParams is reassigned only when a margin changed, because setLayoutParams requests a
    // new layout.
    if (changed) {
      view.layoutParams = layoutParams
    }
    view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
    // In this role, closed decides whether the bottom gesture inset is copied into the behavior.
    val useGestureInsets = closed
    if (useGestureInsets) {
      behavior.丨丨 = gestures.bottom
    }
    // I1L丨11L runs only when one of the two bottom values above was written.
    if (behavior.l1IIi1丨 || useGestureInsets) {
      behavior.I1L丨11L()
    }
    return insets
  }

  override fun onPostScroll(
    consumed: Long,
    available: Long,
    source: Int
  ): Long {
    var result = 0L
    // Here closed acts as an enable switch. Zero is returned when it is false or while the
    // handler's state is already scrolling.
    if (closed) {
      val logic = value as ScrollHandler
      if (!logic.state.isScrolling()) {
        // available passes through axisValue, reverseIfNeeded, state.dispatchDelta,
        // reverseIfNeeded again and axisOffset, so the dispatched delta and the returned value
        // both go through the same reversal.
        result = logic.axisOffset(
          logic.reverseIfNeeded(logic.state.dispatchDelta(logic.reverseIfNeeded(logic.axisValue(available))))
        )
      }
    }
    return result
  }

  fun build(): lIiu4e28I_2 {
    // closed marks the builder as finished. After the first build, checkState(!closed) is passed
    // false for both build and addKey.
    StateChecks.checkState(!closed)
    closed = true
    return lIiu4e28I_2(value as SparseBooleanArray)
  }

  override fun onCloseMenu(menu: MenuModel, allClosing: Boolean) {
    // Guards against re-entering while the panel is being closed
    if (closed) return
    // closed is set before the calls below so that a close triggered from within them returns
    // early, and it is cleared at the end so the next close runs.
    closed = true
    val callback: IIiu4e28u4e28I_2 = value as IIiu4e28u4e28I_2
    val menuView: ActionMenuView? = callback.IL1Iii.IL1Iii.iIlLiL
    if (menuView != null) {
      val presenter: Llu4e281_2? = menuView.il丨l丨
      if (presenter != null) {
        presenter.I丨L()
        val popupHelper: PopupHelper? = presenter.丨丨丨丨
        // The popup is dismissed only if it is currently showing.
        if (popupHelper != null && popupHelper.isShowing()) {
          popupHelper.popup.dismiss()
        }
      }
    }
    callback.ILil.onPanelClosed(108, menu)
    closed = false
  }

  fun addKey(
    i: Int
  ) {
    // SparseBooleanArray.append is fast for keys in rising order and falls back to put for a key
    // below the last one; for example, adding 5 after 9 still stores it.
    StateChecks.checkState(!closed)
    (value as SparseBooleanArray).append(i, true)
  }

  fun isClosed(): Boolean {
    return closed == true
  }

  // Looks for the first strong directional character; falls back to isClosed()
  fun isRtl(
    charSequence: CharSequence?,
    i: Int
  ): Boolean {
    // Throws when the text is null, i is negative or i exceeds the length. i is the count of
    // leading characters scanned, so i equal to the length is allowed.
    if (charSequence == null || i < 0 || charSequence.length - i < 0) {
        throw IllegalArgumentException()
    }
    // With no algorithm stored, the default is returned at once without scanning.
    if ((value as DirectionAlgorithm?) == null) {
        return isClosed()
    }
    // 2 means undecided; 0 means right-to-left was found and 1 means left-to-right.
    var directionality = 2
    for (index in 0 until i) {
        // Java directionality codes: 0 is left-to-right, 1 and 2 are right-to-left and Arabic, 14
        // and 15 are LTR embedding and override, and 16 and 17 are RTL embedding and override. A
        // leading space is neutral, so directionality stays 2 and scanning moves on.
        when (Character.getDirectionality(charSequence[index]).toInt()) {
            0 -> {
                directionality = 1
            }
            1, 2 -> {
                directionality = 0
            }
            14, 15 -> {
                directionality = 1
            }
            16, 17 -> {
                directionality = 0
            }
            else -> {
                directionality = 2
            }
        }
        if (directionality != 2) break
    }
    return when (directionality) {
        0 -> true
        1 -> false
        else -> isClosed()
    }
  }

  override fun toString(): String {
    return when (type) {
      // Only type 8 has its own text: FALL_THROUGH when closed, otherwise the string of value,
      // which is null for a null value.
      8 -> if (closed) "FALL_THROUGH" else value.toString()
      else -> super.toString()
    }
  }

  override fun onPreScroll(source: Int, available: Long): Long {
    // Nothing is consumed before the child scrolls.
    return 0L
  }

  override suspend fun onPostFling(
    consumed: Long,
    available: Long
  ): PackedVelocity {
    // The result is the part of the velocity the handler used, computed with PackedVelocity.minus;
    // for example, with 1000 available and 300 left after fling, 700 is returned.
    if (!closed) return PackedVelocity(0L)
    val remaining = (value as ScrollHandler).fling(available)
    return PackedVelocity(PackedVelocity.minus(available, remaining.packedValue))
  }

  override fun onOpenSubMenu(menu: MenuModel): Boolean {
    (value as IIiu4e28u4e28I_2).ILil.onMenuOpened(108, menu)
    // Always reports the submenu as handled after forwarding it to onMenuOpened.
    return true
  }

  /**
   * As in onPreScroll, no velocity is taken before the child flings.
   */
  override suspend fun onPreFling(available: Long): PackedVelocity {
    return PackedVelocity(0L)
  }

}

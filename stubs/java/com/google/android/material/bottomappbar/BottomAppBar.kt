// Stand-in for Material's BottomAppBar (an AAR not served here): the inset fields and the updates its
// insets listener calls.
package com.google.android.material.bottomappbar

import android.animation.Animator
import android.content.Context
import android.widget.Toolbar

class BottomAppBar(context: Context) : Toolbar(context) {
    @JvmField var ILI1Ll = true
    @JvmField var li = 0
    @JvmField var l丨 = true
    @JvmField var iil1丨 = 0
    @JvmField var 丨1丨iIl = true
    @JvmField var 丨IillIi = 0
    @JvmField var iIl1il丨: Animator? = null
    @JvmField var 丨i1丨1丨LL: Animator? = null
    var layoutUpdates = 0

    /** Moves the cradle after a change of insets. */
    fun I丨Ii() {
        layoutUpdates++
    }

    /** Moves the action menu after a change of insets. */
    fun 丨iI丨丨LLl() = requestLayout()
}

package com.mivatia.base.tools.extensions

import android.view.View

/** Runs the action when the view is clicked. */
fun View.setClickAction(action: View.OnClickListener) = setOnClickListener(action)

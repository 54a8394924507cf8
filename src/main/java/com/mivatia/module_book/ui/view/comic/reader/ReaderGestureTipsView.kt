package com.mivatia.module_book.ui.view.comic.reader

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The reader's overlay that shows where to tap. */
class ReaderGestureTipsView(context: Context, attrs: AttributeSet?) : View(context, attrs)

package com.mivatia.module_book.ui.view.comic.reader

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The reader's bar that shows the chapter and page. */
class ReaderInfoBarView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)

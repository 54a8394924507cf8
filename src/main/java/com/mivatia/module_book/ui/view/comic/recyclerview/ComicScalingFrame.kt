package com.mivatia.module_book.ui.view.comic.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The frame the reader's page list scrolls in. */
class ComicScalingFrame(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)

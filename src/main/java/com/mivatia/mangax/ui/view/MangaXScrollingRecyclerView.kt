package com.mivatia.mangax.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The app's list view of the list pages. */
class MangaXScrollingRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)

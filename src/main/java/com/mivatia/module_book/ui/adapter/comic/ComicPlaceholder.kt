package com.mivatia.module_book.ui.adapter.comic

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/** What an image request shows until its image arrives (kind 2, the image screen: nothing over its dark page). */
class ComicPlaceholder(val kind: Int) : ColorDrawable(Color.TRANSPARENT)

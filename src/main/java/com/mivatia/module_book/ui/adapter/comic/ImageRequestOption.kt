package com.mivatia.module_book.ui.adapter.comic

/** Which of the app's image request presets a request uses. */
class ImageRequestOption(val preset: Int)

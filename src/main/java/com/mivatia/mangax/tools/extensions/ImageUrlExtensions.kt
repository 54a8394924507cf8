package com.mivatia.mangax.tools.extensions

import config.AppConfig

/** Image addresses as the image loader takes them. */
object ImageUrlExtensions {
    @JvmStatic
    fun resolveImageUrl(url: String): String = url.buildImageUrl().formatImageUrl()
}

/** An address the server gives relative to the site, made absolute. */
fun String.buildImageUrl(): String =
    if (isEmpty() || startsWith("http://") || startsWith("https://")) this else AppConfig.baseUrl.trimEnd('/') + "/" + trimStart('/')

/** An address without the blanks around it. */
fun String.formatImageUrl(): String = trim()

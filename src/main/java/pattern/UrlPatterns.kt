package pattern

object UrlPatterns {
    /** A resized copy's suffix after the real extension, as in "a.jpg.c800x.jpg"; group 1 is the extension. */
    val URL_NORMALIZED_REGEX = Regex("""\.\w+\.c\d+x\.(\w+)$""")
}

package com.mivatia.base.tools.extensions

object StringExtensions {
    /** Text as shown: line breaks written as literals become real ones. */
    fun toDisplayLiteral(text: String) = text.replace("\\n", "\n")
}

package com.mivatia.mangax.tools.language

import app.context.AppContext
import java.io.File

/** Converts simplified Chinese to traditional with OpenCC's character table, once it is installed. */
object MangaXChineseConverter {
    private val table: Map<String, String> by lazy {
        val file = File(AppContext.application.filesDir, "opencc_data/STCharacters.txt")
        if (!file.exists()) emptyMap() else file.readLines().mapNotNull { line ->
            line.split('\t').takeIf { it.size == 2 }?.let { it[0] to it[1].substringBefore(' ') }
        }.toMap()
    }

    fun convert(text: String): String =
        if (table.isEmpty()) text else text.map { table[it.toString()] ?: it.toString() }.joinToString("")
}

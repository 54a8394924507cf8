package com.mivatia.mangax.tools.language

import app.context.AppContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Converts Chinese text character by character with the OpenCC tables (`source<TAB>target ...`
 * lines) that the app keeps in its files' `opencc_data` folder.
 */
object MangaXChineseConverter {
    @Volatile
    private var table: Map<Char, Char> = emptyMap()

    /** Reads every table in [dir]; the first candidate of a line is the one used. */
    fun load(dir: File) {
        val loaded = HashMap<Char, Char>()
        dir.listFiles()?.sorted()?.forEach { file ->
            file.forEachLine { line ->
                val parts = line.split('\t', ' ')
                if (parts.size >= 2 && parts[0].length == 1 && parts[1].length == 1) {
                    loaded[parts[0][0]] = parts[1][0]
                }
            }
        }
        table = loaded
    }

    suspend fun convert(text: String): String = withContext(Dispatchers.Default) {
        if (table.isEmpty()) load(File(AppContext.application.filesDir, "opencc_data"))
        val current = table
        buildString(text.length) { text.forEach { append(current[it] ?: it) } }
    }
}

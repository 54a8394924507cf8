/*
 * Loads the converter's tables from the opencc_data directory in the app's files directory, as a
 * suspend task.
 */
package app.loader

import app.context.AppContext
import com.mivatia.mangax.tools.language.MangaXChineseConverter
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Loads the converter's tables from the app's files. */
class ConverterLoadTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // AppContext.application must already be set, or reading it throws.
        MangaXChineseConverter.load(File(AppContext.application.filesDir, "opencc_data"))
    }
}

/*
 * Returns the topic's mTitle run through MangaXChineseConverter.convert.
 */
package app.compose.lambda

import com.mivatia.mangax.tools.language.MangaXChineseConverter
import com.mivatia.module_home.model.resp.homepage.Topices

internal suspend fun topicTitle(topicItem: Topices): String {
    return MangaXChineseConverter.convert(topicItem.mTitle)
}

/*
 * Draws the home page body in Compose. HomeContent chooses what to show from contentState. Null
 * means the page is still loading, and a non-empty string is an error shown with a retry button.
 * An empty string means loaded, so it draws the recommended section from contentData and one
 * TopicItem per topic. RecommendSection draws nothing until contentData holds a HomeIndexResp.
 */
@file:JvmName("HomeScreen")

package app.captured

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LlLI1
import androidx.compose.runtime.Llu4e281_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.lambda.RecComicsRow
import app.compose.lambda.TopicClickAction
import coil3.compose.AsyncImage
import com.mivatia.mangax.tools.extensions.ImageUrlExtensions
import com.mivatia.module_anime.ui.fragment.FragmentCallback
import com.mivatia.module_home.model.resp.homepage.HomeIndexResp
import com.mivatia.module_home.ui.fragment.HomePageClickHandler
import com.mivatia.module_home.ui.fragment.HomeReloadAction
import com.mivatia.pastemanga.R

/** The home page below the banners: a note while it loads, the error with a retry, else the recommended comics and the topics. */
fun HomeContent(
    contentData: ParcelableSnapshotMutableState<*>,
    contentState: ParcelableSnapshotMutableState<*>,
    onRetry: HomeReloadAction?,
    onComicClick: FragmentCallback?,
    onTopicClick: HomePageClickHandler?,
    composer: Llu4e281_2,
    changed: Int
) {
    // The Context is read from the composition to resolve string resources; the cast throws if the
    // composer is not an LlLI1.
    val context = (composer as LlLI1).consume(LocalContext) as Context
    // The cast throws if the state holds anything other than a String or null.
    val state = contentState.value as String?
    Column(Modifier.fillMaxWidth()) {
        if (state == null) {
            Text(context.getString(R.string.home_loading), Modifier.padding(horizontal = 16.dp, vertical = 16.dp))
        } else if (state.isNotEmpty()) {
            Text(state, Modifier.padding(horizontal = 16.dp, vertical = 16.dp))
            Button({ onRetry?.invoke() }) { Text(context.getString(R.string.consent_retry)) }
        } else {
            // Alphas 0 and 1 are passed, but only endAlpha is applied, so the section is drawn
            // fully opaque.
            RecommendSection(contentData, 0f, 1f, onComicClick, composer as Composer, 0)
            Text(context.getString(R.string.home_topics), Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = TextStyle(fontSizeSp = 18f, bold = true))
            // This branch needs contentData to hold a HomeIndexResp; the cast throws if it is
            // still null.
            for (topic in (contentData.value as HomeIndexResp).mTopics) {
                // Each topic gets an empty count, so its card shows no third line; a click runs a
                // TopicClickAction built from the topic and the handler.
                TopicItem(ImageUrlExtensions.resolveImageUrl(topic.mImgUrl), topic.mTitle, "", Modifier.padding(horizontal = 16.dp, vertical = 4.dp), TopicClickAction(topic, onTopicClick, 0), composer, 0)
            }
        }
    }
}

/** The recommended comics: a title above one row of three. */
fun RecommendSection(recommendState: ParcelableSnapshotMutableState<*>, startAlpha: Float, endAlpha: Float, fragment: FragmentCallback?, composer: Composer, changed: Int) {
    // Returns early, drawing nothing, while the state is still null.
    val index = recommendState.value as HomeIndexResp? ?: return
    val context = (composer as LlLI1).consume(LocalContext) as Context
    Column(Modifier.alpha(endAlpha)) {
        Text(context.getString(R.string.home_recommend), Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = TextStyle(fontSizeSp = 18f, bold = true))
        // The !! throws if no fragment callback was given; RecComicsRow builds a row that is then
        // applied to the recommended comics.
        RecComicsRow(12.dp, 4.dp, fragment!!)(index.mRecComics)
    }
}

/** One comic or topic: its cover, its name and its count; clicking it runs [onClick]. */
fun TopicItem(
    imageUrl: String,
    name: String?,
    popular: String,
    modifier: Modifier?,
    onClick: () -> Any?,
    composer: Composer = currentComposer!!,
    changed: Int = 0
) {
    // A null modifier falls back to the plain Modifier before clickable is added, so the whole
    // card takes the click.
    Column((modifier ?: Modifier).clickable(onClick)) {
        AsyncImage(imageUrl, name, Modifier.fillMaxWidth().height(120.dp))
        // A null name shows as an empty single line.
        Text(name ?: "", maxLines = 1)
        if (popular.isNotEmpty()) Text(popular, maxLines = 1)
    }
}

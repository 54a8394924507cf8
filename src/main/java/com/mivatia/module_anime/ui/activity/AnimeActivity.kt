/*
 * onCreate builds the player screen by hand, decodes the episode list from the intent's JSON and
 * starts the episode at POSITION. play updates the title and the next button, then fetches the
 * video address on the lifecycle scope and hands it to the ExoPlayer. position is shared state:
 * play sets it and the next button reads it, so the button always moves on from the episode last
 * requested.
 */
package com.mivatia.module_anime.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.binding.screen.PlayerSheetBinding
import app.config.AppSettings
import com.mivatia.base.tools.extensions.ExceptionLogger
import com.mivatia.base.tools.extensions.SerializerHolder
import com.mivatia.module_anime.api.AnimeService
import com.mivatia.module_anime.model.resp.chapter.AnimeChapterResult
import com.mivatia.pastemanga.R
import com.squareup.moshi.Types
import comic.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Plays an anime's episode: `name` (the episode's), `pathword` (the anime's), `UUIDS` (its episodes
 * as JSON) and `POSITION` (the one to play) come with the intent; the button plays the next one.
 */
class AnimeActivity : AppCompatActivity() {
    lateinit var binding: PlayerSheetBinding
    lateinit var chapters: List<AnimeChapterResult>
    /**
     * Built on its first access, which happens in onCreate when the player view receives it.
     */
    val player by lazy { ExoPlayer.Builder(this).build() }
    /**
     * Index into chapters of the episode last passed to play.
     */
    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.anime_activity_player, null) as CoordinatorLayout
        binding = PlayerSheetBinding(root, root.requireViewById(R.id.anime_player_next), root.requireViewById(R.id.anime_player))
        setContentView(root)
        title = intent.getStringExtra("name")
        // The runtime type List<AnimeChapterResult>, which Moshi needs to read a generic list.
        val type = Types.newParameterizedType(List::class.java, AnimeChapterResult::class.java)
        // Both !! throw if the UUIDS extra is missing or its JSON reads as null, and onCreate
        // fails with them.
        chapters = SerializerHolder.converter.adapter<List<AnimeChapterResult>>(type).fromJson(intent.getStringExtra("UUIDS")!!)!!
        binding.playerView.player = player
        binding.actionButton.setOnClickListener { play(position + 1) }
        play(intent.getIntExtra("POSITION", 0))
    }

    /** Plays the episode at [index] on its first line, with the anime token. */
    fun play(index: Int) {
        position = index
        val chapter = chapters[index]
        title = chapter.mName
        // Disabled on the last episode, so position + 1 never runs past the list. For example,
        // with 5 episodes, index 4 gives 5 < 5, which is false.
        binding.actionButton.isEnabled = index + 1 < chapters.size
        player.release()
        // With no line to play, the error is logged at priority 6 (Log.ERROR) and toasted, and
        // play returns early.
        if (chapter.mLines.isEmpty()) return ExceptionLogger.logMessage(6, getString(R.string.anime_play_no_line))
        val pathword = intent.getStringExtra("pathword")!!
        lifecycleScope.launch {
            // Any failure of the request or its parsing is caught and reported as a loading error
            // instead of ending the coroutine with an exception.
            val video = runCatching {
                // flowOn runs the request on the IO dispatcher, and first() takes the single
                // response and then cancels the flow.
                ApiClient.create(AnimeService::class.java).fetchAnimeVideo(pathword, chapter.mUuid, chapter.mLines[0], AppSettings.defaultHeaders)
                    .flowOn(Dispatchers.IO).first().mResults.mVideo
            }.getOrElse { return@launch ExceptionLogger.logMessage(6, getString(R.string.mangax_loading_error)) }
            player.setMediaItem(MediaItem.fromUri(video))
            player.prepare()
            player.play()
        }
    }

    /**
     * Frees the player's resources when the activity ends.
     */
    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}

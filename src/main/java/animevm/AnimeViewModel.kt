package animevm

import animeintent.AnimeInfoIntent
import animeintents.ChapterResult
import app.annotations.CallbackHolder
import app.config.AppSettings
import app.fontfamily.MultiRoleHolder
import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.base.ui.viewmodel.mvi.MviViewModel
import com.mivatia.module_anime.api.AnimeService
import comic.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * The anime screens' state: whether the user signed in, and the cover of the anime shown. An
 * anime's info ([AnimeInfoIntent]) and episodes ([ChapterResult]) come back with what the server sent.
 */
class AnimeViewModel : MviViewModel<BaseMviIntent>() {
    var isLogin = false
    var coverUrl: String? = null
    private val service by lazy { ApiClient.create(AnimeService::class.java) }

    override fun handleIntent(action: BaseMviIntent) {
        when (action) {
            is AnimeInfoIntent -> launchFlow(action, service.fetchAnimeInfo(action.pathword, AppSettings.headers)
                .flowOn(Dispatchers.IO), MultiRoleHolder(action, 0, this))
            is ChapterResult -> launchFlow(action, service.fetchAnimeChapters(action.pathword, 0, 100, AppSettings.headers)
                .flowOn(Dispatchers.IO), CallbackHolder(action, 13))
        }
    }
}

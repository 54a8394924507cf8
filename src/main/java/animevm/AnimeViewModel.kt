package animevm

import animeintent.AnimeInfoIntent
import animeintent.LoginIntent
import animeintents.ChapterResult
import animeintents.RegisterState
import animeintents.SearchResult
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
 * anime's info ([AnimeInfoIntent]), episodes ([ChapterResult]), a search ([SearchResult]), the
 * anime sign-in ([LoginIntent]) and register ([RegisterState]) come back with what the server sent.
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
            is SearchResult -> launchFlow(action, service.searchAnime(action.queryString, 0, 100, AppSettings.headers)
                .flowOn(Dispatchers.IO), CallbackHolder(action, 12))
            is LoginIntent -> launchFlow(action, service.login(action.username, action.password, AppSettings.headers)
                .flowOn(Dispatchers.IO), MultiRoleHolder(this, 28, action))
            is RegisterState -> launchFlow(action, service.register(action.username, action.password, AppSettings.headers)
                .flowOn(Dispatchers.IO), CallbackHolder(action, 14))
        }
    }
}

/*
 * Defines intents for a search, an episode list and a registration. Each carries its input plus
 * optional response fields that default to null.
 */
package animeintents

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.module_anime.model.resp.UserFailureResp
import com.mivatia.module_anime.model.resp.chapter.AnimeChapterResp
import com.mivatia.module_anime.model.resp.reg.UserRegResp
import com.mivatia.module_anime.model.resp.search.SearchResp

class SearchResult(val queryString: String, val searchResp: SearchResp? = null) : BaseMviIntent()

class ChapterResult(val pathword: String, val chapterResp: AnimeChapterResp? = null) : BaseMviIntent()

data class RegisterState(val username: String, val password: String, val failureResp: UserFailureResp? = null, val regResp: UserRegResp? = null) :
    BaseMviIntent() {
    /**
     * Example: mask 2 keeps the state's failureResp and takes the given regResp; mask 6 keeps both
     * of the state's fields; mask 0 takes both given values.
     */
    companion object {
        /** [state] with the fields whose [mask] bit (2 failure, 4 registration) is clear replaced. */
        @JvmStatic
        fun copyOf(state: RegisterState, failureResp: UserFailureResp?, regResp: UserRegResp?, mask: Int) = state.copy(
            failureResp = if (mask and 2 != 0) state.failureResp else failureResp,
            regResp = if (mask and 4 != 0) state.regResp else regResp
        )
    }
}

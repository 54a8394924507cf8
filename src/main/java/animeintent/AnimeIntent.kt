/*
 * Defines the anime screens' MVI intents: an info request by pathword and a sign-in by username
 * and password. Each carries optional response fields that default to null.
 */
package animeintent

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.module_anime.model.resp.UserFailureResp
import com.mivatia.module_anime.model.resp.info.AnimeInfoResp
import com.mivatia.module_anime.model.resp.login.UserLoginResp

/** The anime screens' intents. */
sealed class AnimeIntent : BaseMviIntent()

class AnimeInfoIntent(val pathword: String, val info: AnimeInfoResp? = null) : AnimeIntent()

data class LoginIntent(
    val username: String,
    val password: String,
    val userLoginResp: UserLoginResp? = null,
    val userFailureResp: UserFailureResp? = null
) : AnimeIntent()

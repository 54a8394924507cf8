package mainintent

import viewstate.StateIntent
import viewstate.ViewState

/** The main activity's intents: query, notice and config, each with a fallback. */
sealed class MainIntent(viewState: ViewState) : StateIntent(viewState)

class QueryIntent(val argument: Any?, viewState: ViewState) : MainIntent(viewState)

class QueryFallbackIntent(val argument: Any?, viewState: ViewState?) : MainIntent(viewState ?: ViewState())

class NoticeIntent(val notice: String?, viewState: ViewState) : MainIntent(viewState)

class ConfigIntent(val argument: Any?, viewState: ViewState) : MainIntent(viewState)

class ConfigFallbackIntent(val argument: Any?, viewState: ViewState?) : MainIntent(viewState ?: ViewState())

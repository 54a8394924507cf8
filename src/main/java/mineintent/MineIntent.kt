package mineintent

import viewstate.StateIntent
import viewstate.ViewState

/** The account screens' intents. */
sealed class MineIntent(viewState: ViewState) : StateIntent(viewState)

class IconInfoIntent(viewState: ViewState) : MineIntent(viewState)

class IconUploadIntent(viewState: ViewState) : MineIntent(viewState)

class RegisterIntent(viewState: ViewState) : MineIntent(viewState)

class RegisterFollowUpIntent(viewState: ViewState) : MineIntent(viewState)

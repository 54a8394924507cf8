package intents

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent

/** What the discover screen asks of [app.viewmodel3.DiscoverViewModel]. */
abstract class DiscoverIntent : BaseMviIntent()

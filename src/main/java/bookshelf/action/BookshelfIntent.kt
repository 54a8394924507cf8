package bookshelf.action

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent

/** The bookshelf's intents: each asks for one of its lists and comes back with it. */
sealed class BookshelfIntent : BaseMviIntent()

package animevm

import androidx.lifecycle.ViewModel

/** The anime screens' state: whether the user signed in, and the cover of the anime shown. */
class AnimeViewModel : ViewModel() {
    var isLogin = false
    var coverUrl: String? = null
}

package viewmodel

import androidx.lifecycle.ViewModel

/** The image screen's view model; the screen keeps no state in it. */
class ImageViewModel : ViewModel()

package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Goes back from the fragment's screen to the one before it. */
fun Fragment.popBackStack() = findNavController().popBackStack()

// Stand-in for AndroidX navigation-fragment's findNavController (an AAR not served here).
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavController.findFor(requireActivity())

// Stand-in for koin-android's Fragment.viewModel() (koin-android is not served, and the app declares no Koin module
// for its view models): the fragment's view model, made on first use by its no-argument constructor.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

inline fun <reified T : ViewModel> Fragment.viewModel(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { T::class.java.getDeclaredConstructor().newInstance() }

// Stand-in for Jetpack Compose UI's LocalContext and LocalDensity under the names the app's code
// calls.
package androidx.compose.ui.platform

import androidx.compose.runtime.u4e28lu4e28_2

object ILLu4e28Ii_2 {
    @JvmField val ILil = LocalContext
}

object u4e28i1u4e281i_2 {
    @JvmField val l丨Li1LL = LocalDensity
}

@JvmField val LocalDensity = u4e28lu4e28_2<Any> { error("CompositionLocal LocalDensity not present") }

// Stand-in for Jetpack Compose UI pieces under the obfuscated names the app's decompiled code
// calls (not served here): the Modifier companion, modifier materializing, node factory and setters.
package lu4e28liiI1

import androidx.compose.ui.Modifier

/** The empty Modifier. */
object Llu4e281_2 {
    @JvmField val ILil: model.ItemModel = Modifier
}

/** materializeModifier(composer, modifier): the stand-in's modifiers need no materializing. */
object IL1Iii_2 {
    @JvmStatic
    fun I丨L(composer: Any?, modifier: Modifier): model.ItemModel = modifier as model.ItemModel
}

// Stand-in for coil's AsyncImage composable under its obfuscated name (coil for Android is not
// served): shows the placeholder colour and keeps the image URL the request asks for.
package coil3.compose

import androidx.compose.runtime.emitNode
import androidx.compose.ui.Modifier

object lIu4e28lii_2 {
    @JvmStatic
    fun ILil(
        request: imageload.Request, imageLoader: Any?, modifier: Modifier, placeholder: painting.ColorFill,
        error: Any?, fallback: Any?, onLoading: Any?, onSuccess: Any?, onError: Any?, alignment: Any?,
        contentScale: Any?, alpha: Float, colorFilter: Any?, filterQuality: Int, clipToBounds: Boolean,
        composer: Any?, changed: Int, changed1: Int, default: Int
    ) = emitNode(modifier, null, {
        it.isImage = true
        it.imageUrl = request.data?.toString()
        it.placeholder = placeholder.color
    })
}

/** AsyncImage(model, contentDescription, modifier) */
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier) = emitNode(modifier, null, {
    it.isImage = true
    it.imageUrl = model?.toString()
})

/*
 * Links ReaderHelper's semantics nodes to the platform view-translation API, which needs API 31.
 * requestTranslations turns requested virtual ids into requests that carry each node's text.
 * onTranslationResponses sends the platform's answers to applyTranslationResponses on the main
 * thread, which hands each translated text to the node's translated-text action. Both directions
 * look nodes up by id in currentNodes().
 */
package translation

import android.os.Build
import android.os.Looper
import android.support.v4.media.session.ILil_2
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.annotation.RequiresApi
import androidx.compose.ui.platform.iI1L1u4e28Ll_2
import java.util.function.Consumer
import semantics.HexTables
import semantics.NodeAction
import semantics.TextKeys
import text.CircularRevealListener
import util.Utils

/**
 * [ReaderHelper] 的翻译封装层。负责向系统发送翻译请求以及处理系统的翻译结果。
 */
object TranslationHelper {

    @RequiresApi(Build.VERSION_CODES.S)
    fun ReaderHelper.onTranslationResponses(array: android.util.LongSparseArray<ViewTranslationResponse>) {
        // The code checks the API level at runtime as well as through the annotation, so responses
        // are ignored below API 31.
        if (Build.VERSION.SDK_INT < 31) {
            return
        }
        // 非主线程时切回主线程再处理翻译结果
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyTranslationResponses(array)
        } else {
            // post queues the work on the view's thread, so it runs after this call returns.
            view.post { applyTranslationResponses(array) }
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    fun ReaderHelper.requestTranslations(
        ids: LongArray,
        formats: IntArray,
        accept: Consumer<ViewTranslationRequest>
    ) {
        // An id with no node, no inner node or no text gives no request, so accept may be called
        // fewer times than ids has entries.
        ids.forEach { vId ->
            val tag = currentNodes().get(vId.toInt()) as iI1L1u4e28Ll_2?
            if (tag != null) {
                val node = tag.IL1Iii
                if (node != null) {
                    MultiAnimatorListener.prepareRequest()
                    // A builder is made after prepareRequest for each node, keyed by the view's
                    // autofill id and the node's id.
                    val builder = MultiAnimatorListener.newRequestBuilder(
                        view.autofillId,
                        node.id
                    )
                    val key = TextKeys.text
                    (ILil_2.getOrNull(node.config, key) as List<*>?)
                        ?.let {
                            // Text pieces are joined with newlines. For example, ["Hi", "there"]
                            // becomes "Hi\nthere".
                            Utils.joinToString(it, "\n")
                        }?.let {
                            MultiAnimatorListener.setTextValue(
                                builder,
                                TranslationRequestValue.forText(
                                    CircularRevealListener(it)
                                )
                            )
                            accept.accept(builder.build())
                        }
                }
            }
        }
    }

    fun ReaderHelper.applyTranslationResponses(
        array: android.util.LongSparseArray<*>
    ) {
        // The loop walks by index and reads each key, because the ids are sparse longs. Each key
        // is narrowed to Int for the node lookup.
        for (i in 0 until array.size()) {
            val vId = array.keyAt(i)
            // A missing response, text value or text skips only that entry.
            val response = array.get(vId) as ViewTranslationResponse? ?: continue
            val value = MultiAnimatorListener.getTextValue(response) ?: continue
            val charSequence = value.text ?: continue
            val tag = currentNodes().get(vId.toInt()) as iI1L1u4e28Ll_2?
            if (tag != null) {
                val node = tag.IL1Iii
                if (node != null) {
                    val key = HexTables.translatedTextAction
                    val function = ILil_2.getOrNull(node.config, key)

                    // The action is cast unchecked to a function that takes
                    // CircularRevealListener. Its Boolean result is ignored, and a node without
                    // the action does nothing.
                    @Suppress("UNCHECKED_CAST") val action =
                        (function as NodeAction<*>?)?.action as ((CircularRevealListener) -> Boolean)?
                    action?.invoke(CircularRevealListener(charSequence.toString()))
                }
            }
        }
    }
}

/*
 * Wraps an OkHttp response body so that reads through its source pass through a ProgressSource,
 * which counts bytes and posts progress work on the shared main-looper handler. Length and media
 * type come straight from the wrapped body.
 */
package reader.network

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType as CoroutineBuilders
import okhttp3.ResponseBody as HttpBody

import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher

import okio.BufferedSource
import okio.buffer

/**
 * 包含进度信息的响应体封装类。
 * 用于在下载或读取响应数据时通知外部组件当前的下载进度。
 *
 * @param url 响应体对应的URL地址。
 * @param viewModel 负责监听进度回调的ViewModel。
 * @param responseBody 代理的原始ResponseBody。
 */
class ProgressResponseBody(
    val url: String,
    val viewModel: ViewStateDispatcher,
    val responseBody: HttpBody
) : HttpBody() {
    /**
     * Set only by source(), so reading it before the first source() call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bufferedSource: BufferedSource
    /**
     * 获取响应体的内容长度。
     */
    override fun contentLength(): Long {
        return responseBody.contentLength()
    }
    /**
     * 获取响应体的媒体类型（MIME Type）。
     */
    override fun contentType(): CoroutineBuilders? {
        return responseBody.contentType()
    }
    /**
     * 获取用于读取响应体内容的缓冲源。
     *
     * 每次调用都会将其代理到 [responseBody]，
     * 同时提供进度更新功能。
     *
     * @return [BufferedSource] 对象，包含带有进度监听功能的数据源。
     */
    override fun source(): BufferedSource {
        val source = responseBody.source()
        // Each call wraps a new ProgressSource whose count starts at zero, and the field keeps
        // only the latest one.
        bufferedSource = ProgressSource(source, this).buffer()
        return bufferedSource
    }
    companion object {  //静态变量
        val mainHandler = Handler(Looper.getMainLooper())
    }
}

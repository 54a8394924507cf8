// Stand-in for coil's RealImageLoader (coil for Android is not served): memory cache sized as the app sizes it, the
// app's keyers and disk cache, an OkHttp fetch through the app's progress body and a BitmapFactory decode to
// the size asked for.
package imageloader

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import app.cache.DiskCacheHolder
import app.cache.DiskCacheProvider
import app.cache.Snapshot
import app.cache.SnapshotOpener
import app.image.BitmapImage
import app.image.ResourceKey
import app.image.transform.CircularRevealListener
import image.keyer.FileUriKeyer
import image.keyer.ResourceUriKeyer
import image.request.Options
import imageload.DrawableImage
import imageload.ErrorImage
import imageload.ImageRequest
import imageload.LoadFinish
import imageload.LoadStart
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import comic.api.ApiClient
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import okio.buffer

class ImageLoaderImpl(context: Context) {
    private val context = context.applicationContext
    /** Each download that a progress task waits for is read through the app's progress body. */
    private val client = OkHttpClient.Builder().addNetworkInterceptor(ApiClient::withProgress).build()
    private val keyers = listOf(ResourceUriKeyer(0), FileUriKeyer())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val main = Handler(Looper.getMainLooper())

    val memoryCache = object : LruCache<String, BitmapImage>(memoryCacheSize(this.context).toInt()) {
        override fun sizeOf(key: String, value: BitmapImage) = value.timestamp.toInt()
    }

    fun enqueue(request: ImageRequest): Job {
        main.post { start(request) }
        return scope.launch {
            val result = runCatching { load(request) }
            main.post { finish(request, result) }
        }
    }

    /** Loads now, in the caller's coroutine, and hands the result to the target there. */
    suspend fun execute(request: ImageRequest) {
        start(request)
        finish(request, runCatching { withContext(Dispatchers.IO) { load(request) } })
    }

    private fun start(request: ImageRequest) {
        request.listener?.setProgressPlaceholder(request, LoadStart())
        request.placeholder?.let { request.target?.onStart(DrawableImage(it)) }
    }

    private fun load(request: ImageRequest): Pair<String, BitmapImage> {
        val key = memoryCacheKey(request)
        return key to (memoryCache.get(key) ?: decode(fetch(request.data), request.size).also { memoryCache.put(key, it) })
    }

    private fun finish(request: ImageRequest, result: Result<Pair<String, BitmapImage>>) {
        result.onSuccess { (key, image) ->
            request.target?.onResourceReady(image)
            request.listener?.hideOverlayViews(request, LoadFinish(image, key))
        }.onFailure { e ->
            request.target?.onCancel(ErrorImage(e))
            request.listener?.onLoadError(request, e)
        }
    }

    /** The first key the keyers give, else the data itself; a size limit is part of the key. */
    fun memoryCacheKey(request: ImageRequest): String {
        val data = request.data.let { if (it is File) "file://" + it.path else it.toString() }
        val uri = Uri.parse(data)
        val resource = ResourceKey(data, uri.path ?: "", uri.scheme ?: "", uri.authority ?: "", uri.fragment ?: "")
        val options = Options(request.context, FileSystem.SYSTEM)
        val key = keyers.firstNotNullOfOrNull { it.key(resource, options) } ?: data
        return request.size?.let { "$key-${it.maxWidth.px}x${it.maxHeight.px}" } ?: key
    }

    private fun fetch(data: Any?): ByteArray {
        if (data is File) return data.readBytes()
        if (data is Int) return context.resources.openRawResource(data).use { it.readBytes() }
        val uri = Uri.parse(data.toString())
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> File(uri.path!!).readBytes()
            ContentResolver.SCHEME_ANDROID_RESOURCE ->
                context.resources.openRawResource(uri.lastPathSegment!!.toInt()).use { it.readBytes() }
            else -> fetchCached(data.toString())
        }
    }

    /** Reads the URL from the disk cache, or downloads it and writes it there first. */
    private fun fetchCached(url: String): ByteArray {
        val cache = (DiskCacheHolder.DISK_CACHE.value as DiskCacheProvider).diskCache
        val diskKey = url.encodeUtf8().sha256().hex()
        cache.getEditor(diskKey)?.let { return Snapshot(it).use { snapshot -> read(snapshot) } }
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        val bytes = response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}: $url")
            it.body!!.bytes()
        }
        val editor = cache.edit(diskKey) ?: return bytes
        cache.fileSystem.write(editor.file(0)) { writeUtf8(response.header("Content-Type") ?: "") }
        cache.fileSystem.write(editor.file(1)) { write(bytes) }
        SnapshotOpener(editor).openSnapshot()?.close()
        return bytes
    }

    private fun read(snapshot: Snapshot): ByteArray =
        FileSystem.SYSTEM.source(snapshot.editor.entry.cleanFiles[1] as Path).buffer().use { it.readByteArray() }

    /** Decodes with the largest power-of-two sample that keeps the image at least as large as asked, then scales it to fit. */
    private fun decode(bytes: ByteArray, size: CircularRevealListener?): BitmapImage {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) throw IOException("Not an image (${bytes.size} bytes)")
        val maxWidth = size?.maxWidth?.px ?: Int.MAX_VALUE
        val maxHeight = size?.maxHeight?.px ?: Int.MAX_VALUE
        var sample = 1
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) sample *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options) ?: throw IOException("Undecodable image")
        val scale = minOf(maxWidth.toDouble() / bitmap.width, maxHeight.toDouble() / bitmap.height)
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.width * scale).toInt().coerceAtLeast(1),
                Math.round(bitmap.height * scale).toInt().coerceAtLeast(1), true)
        }
        return BitmapImage(bitmap, true)
    }

    companion object {
        /**
         * The memory cache's budget in bytes, as the app sizes it (app/image/DispatchCallable case 1, which stays
         * out): 20% of the app's memory class, 15% on a low-RAM device, of the large class when the app asks for a
         * large heap; 20% and 256 MB where the lookups fail.
         */
        fun memoryCacheSize(context: Context): Long {
            val activityManager = context.getSystemService(ActivityManager::class.java)
            val percent = runCatching { if (activityManager!!.isLowRamDevice) 0.15 else 0.2 }.getOrDefault(0.2)
            val memoryMb = runCatching {
                if (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0) activityManager!!.largeMemoryClass
                else activityManager!!.memoryClass
            }.getOrDefault(256)
            return (percent * (memoryMb * 1024L * 1024L)).toLong()
        }
    }
}

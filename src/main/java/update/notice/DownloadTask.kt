package update.notice

import okhttp3.Call
import java.io.File

/** One update download: its running call, the bytes kept from before it, its progress in percent, and the file once finished. */
class DownloadTask {
    @Volatile
    var call: Call? = null
    @Volatile
    var offset = 0L
    var percent = 0
    var file: File? = null
}

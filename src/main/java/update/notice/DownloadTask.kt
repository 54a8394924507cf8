package update.notice

import okhttp3.Call
import java.io.File

/** One update download: its running call, its progress in percent, and the file once finished. */
class DownloadTask {
    @Volatile
    var call: Call? = null
    var percent = 0
    var file: File? = null
}

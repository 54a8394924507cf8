package update.notice

import android.content.Intent
import android.net.Uri
import app.context.AppContext
import java.io.File
import kotlin.jvm.internal.Ref

/** On the main thread, once the download is whole: keeps the file on its task and opens the installer on it. */
internal class DownloadFinishCoroutine(
    private val task: DownloadTask,
    private val progress: Ref.LongRef,
    private val file: File,
) {
    fun run() {
        task.percent = 100
        task.file = file
        val install = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.application.startActivity(install)
    }
}

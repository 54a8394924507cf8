/*
 * Removes the progress task registered under key from UrlTaskRegistry and clears its task field; a
 * key with no registered task does nothing.
 */
package update.notice

import reader.network.UrlTaskRegistry

internal class CacheClearCoroutine(
    private var key: String,
) {
    suspend fun run() {
        val task = android.support.v4.media.session.ILil_2.findProgressTask(key)
        if (task != null) {
            UrlTaskRegistry.removeTask(task)
            task.task = null
        }
    }
}

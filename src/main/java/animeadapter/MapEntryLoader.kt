/*
 * Restarts a page holder's load for a URL. It cancels the current load, detaches and unregisters
 * the old task, then registers a new progress task before loading.
 */
package animeadapter

import android.support.v4.media.session.ILil_2
import reader.network.UrlTaskRegistry

/**
 * MapEntryLoader
 */
suspend inline fun MapEntryLoader(p: BasePageHolder, url: String) {

    BasePageHolder.cancelLoading(p)

    val runnable = p.currentTask

    runnable?.let {

        // The old task is detached before removal, so it no longer points at anything.
        it.task = null

        UrlTaskRegistry.removeTask(runnable)

    }

    val block = UrlTaskRegistry.tasks

    val block1 = LabelBinder(p, 1)

    p.currentTask = ILil_2.registerProgressTask(url, block1)

    BasePageHolder.load(p, url)

}

package animeadapter

import com.mivatia.module_anime.ui.adapter.ReaderAdapter
import model.EpisodeInfo

/**
 * NavigateRunnable - 导航执行器
 * 执行上一页/下一页跳转
 */
class NavigateRunnable(
    private val callback: ReaderAdapter,
    private val data: EpisodeInfo,
    private val type: Int
) : Runnable {

    override fun run() {
        // Type 0 goes to the previous episode, any other value to the next; with a null id the
        // rows end their loading.
        when (type) {
            0 -> data.mPrevUuid?.let { callback.onNavigate(it, false) } ?: callback.endLoading()
            else -> data.mNextUuid?.let { callback.onNavigate(it, false) } ?: callback.endLoading()
        }
    }
}

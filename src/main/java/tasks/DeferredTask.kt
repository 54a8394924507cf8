package tasks

import com.mivatia.module_main.model.resp.MainNoticeResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import noticeui.NoticeBinding

/** Runs after the notice has faded in: shows its text. */
class DeferredTask(
    private val binding: NoticeBinding,
    private val notice: MainNoticeResp,
    private val scope: CoroutineScope,
    private val kind: Int,
) : Runnable {
    override fun run() {
        scope.launch { binding.noticeView.text = notice.mContent }
    }
}

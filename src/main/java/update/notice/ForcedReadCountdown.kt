package update.notice

import app.binding2.ProfileBinding
import com.mivatia.module_main.model.resp.MainNoticeResp
import kotlinx.coroutines.delay

/** Counts the notice's forced reading time down on its read button, then lets both buttons be clicked. */
internal class ForcedReadCountdown(
    private var notice: MainNoticeResp,
    private var binding: ProfileBinding,
) {
    suspend fun run() {
        for (left in notice.mForceTime downTo 1) {
            binding.messageButton.text = "${left}s"
            delay(1000L)
        }
        binding.messageButton.text = notice.mReadedButtonText
        binding.followButton.isClickable = true
        binding.messageButton.isClickable = true
    }
}

/*
 * Shows a once-per-version, non-cancelable notice dialog built from a MainNoticeResp. run skips
 * the dialog when the version stored under A-NV is already at least the notice's version.
 * Otherwise it inflates the layout, starts image loading, fills in the text and wires both buttons
 * to one NoticeDismissTask, which stores the version so the same notice is skipped next time. When
 * the notice has a positive forced time, the buttons stay unclickable here and ForcedReadCountdown
 * runs on the owner scope.
 */
package update.notice

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity as Llu4e281_2
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope as llu4e28L1ii_2
import app.di.providers.ProviderFactory
import app.util.CommonUtils
import com.mivatia.base.tools.extensions.KeyValueStore
import com.mivatia.base.tools.extensions.animateFadeIn as animateFor
import com.mivatia.base.tools.extensions.doOnClick
import com.mivatia.module_main.model.resp.MainNoticeResp
import app.ui.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class NoticeDialogCoroutine(
    private var notice: MainNoticeResp,
    private var inflater: LayoutInflater,
    private var activity: Llu4e281_2,
    private var owner: llu4e28L1ii_2,
    private var onDismiss: ProviderFactory
) {
    suspend fun run(scope: CoroutineScope) {
        val dialogRef = Ref.ObjectRef<AlertDialog?>()
        val currentVersion = KeyValueStore.getKvStore().getLong("A-NV", 0L)
        // Example: a stored 3 and a notice version of 4 show the dialog; once a click stores 4,
        // the next run returns here.
        if (currentVersion >= notice.mVersion) {
            return
        }

        val binding = CommonUtils.inflateNoticeBinding(inflater).apply {
            val itemBinding = this
            val layout = itemBinding.contentScroll.layoutParams as ConstraintLayout.LayoutParams
            // Caps the scrolling content at two thirds of the screen height, for example 1,600 px
            // on a 2,400 px display.
            layout.matchConstraintMaxHeight = (activity.resources.displayMetrics.heightPixels / 1.5).toInt()
        }

        scope.launch {
            NoticeNotifyCoroutine(notice, binding).run()
        }

        // The dialog does not exist yet, so the task gets the empty Ref, which is filled only
        // after the dialog is shown.
        val dismissTask = NoticeDismissTask(notice.mVersion, dialogRef, onDismiss)
        binding.followButton.doOnClick(dismissTask)
        binding.messageButton.doOnClick(dismissTask)
        binding.loadingIndicator.visibility = View.GONE
        binding.avatarView.animateFor(200L)
        binding.messageButton.animateFor(200L)
        // Both buttons start disabled, and in this method only the branch without a forced time
        // enables them.
        binding.followButton.isClickable = false
        binding.messageButton.isClickable = false
        binding.loadingIndicator.visibility = View.INVISIBLE
        binding.nameView.text = notice.mNewAuthor
        binding.countView.text = notice.mNewTime
        binding.bioView.text = notice.mContent
        if (notice.mForceTime > 0) {
            owner.launch {
                ForcedReadCountdown(notice, binding).run()
            }
        } else {
            binding.messageButton.text = notice.mReadedButtonText
            binding.followButton.isClickable = true
            binding.messageButton.isClickable = true
        }
        val builder = MaterialAlertDialogBuilder(activity, 0).apply {
            val builder1 = this
            // Not cancelable, so back presses and outside touches do not close the dialog.
            builder1.setCancelable(false)
            builder1.setView(binding.rootView)
        }
        val dialog = builder.create()
        dialog.show()
        dialogRef.element = dialog
    }
}

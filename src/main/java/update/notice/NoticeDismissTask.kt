/*
 * Click handler for the notice buttons. It stores the notice version under A-NV so
 * NoticeDialogCoroutine skips this notice later, dismisses the dialog if the Ref has been filled,
 * and then invokes onDismiss.
 */
package update.notice

import androidx.appcompat.app.AlertDialog
import android.view.View.OnClickListener as Task
import app.di.providers.ProviderFactory
import android.view.View as ClickEvent
import com.mivatia.base.tools.extensions.KeyValueStore
import kotlin.jvm.internal.Ref

internal class NoticeDismissTask(
    private var noticeVersion: Long,
    private var dialogRef: Ref.ObjectRef<AlertDialog?>,
    private var onDismiss: ProviderFactory,
) : Task {
    override fun onClick(event: ClickEvent) {
        KeyValueStore.getKvStore().putLong("A-NV", noticeVersion)
        val dialog = dialogRef.element
        dialog?.dismiss()
        onDismiss.invoke()
    }
}

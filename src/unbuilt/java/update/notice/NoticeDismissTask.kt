package update.notice

import androidx.appcompat.app.AlertDialog
import app.click.Task
import app.di.providers.ProviderFactory
import app.event.ClickEvent
import com.mivatia.base.tools.extensions.KeyValueStore
import kotlin.jvm.internal.Ref

internal class NoticeDismissTask(
    private var noticeVersion: Long,
    private var dialogRef: Ref.ObjectRef<AlertDialog?>,
    private var onDismiss: ProviderFactory,
) : Task {
    override fun onClick(event: ClickEvent) {
        KeyValueStore.getStore().putLong("A-NV", noticeVersion)
        val dialog = dialogRef.element
        dialog?.dismiss()
        onDismiss.invoke()
    }
}

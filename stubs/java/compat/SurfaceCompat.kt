// Stand-in for media3's SurfaceView sync helpers (not served here): the platform's transaction calls.
package compat

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

object SurfaceCompat {
    fun applyOnDraw(control: AttachedSurfaceControl, transaction: SurfaceControl.Transaction) {
        control.applyTransactionOnDraw(transaction)
    }
}

object TransactionFactory {
    fun create() = SurfaceControl.Transaction()
}

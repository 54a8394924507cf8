package androidx.paging

import androidx.appcompat.widget.Lli_2
import java.util.concurrent.CancellationException

/**
 * Exception thrown when an isolated runner is cancelled.
 *
 * @param runner the runner that was cancelled.
 */
class CancelIsolatedRunnerException(
    @JvmField val runner: Lli_2,
) : CancellationException("Cancelled isolated runner")

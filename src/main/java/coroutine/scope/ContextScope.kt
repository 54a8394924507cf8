package coroutine.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * close can be called more than once, since cancelling an already cancelled job has no further
 * effect.
 */
public class ContextScope(coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext = coroutineContext

    // Closing the scope cancels the job held in its context, if there is one.
    override fun close() {
        // Passing null cancels with a default CancellationException.
        coroutineContext[Job]?.cancel(null)
    }
}

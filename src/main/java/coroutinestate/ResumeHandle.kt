package coroutinestate

import kotlin.coroutines.Continuation

/** The continuation a collector is handed with each value. */
typealias ResumeHandle = Continuation<Any?>

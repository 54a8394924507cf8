package collectors

import coroutinestate.ResumeHandle

/** Collects the pages of a paged list. */
interface DataCollector {
    fun perform(newState: Any?, handler: ResumeHandle): Any?
}

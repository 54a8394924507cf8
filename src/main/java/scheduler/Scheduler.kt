package scheduler

/** The view a [task.Task]'s click came from. */
typealias Scheduler = android.view.View

package task

import scheduler.Scheduler

/** An action a click runs, given the view clicked. */
interface Task {
    fun run(scheduler: Scheduler?)
}

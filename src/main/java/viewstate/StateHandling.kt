package viewstate

/** Runs [task] once a request is done, whether it failed or brought its result. */
fun handleState(state: ViewState, task: Runnable) {
    if (state !is ViewStateLoading) task.run()
}

package stateextensions

import viewstate.ViewState
import viewstate.ViewStateError
import viewstate.ViewStateResult

object StateHandlers {
    /** Runs the action with the message when the state is an error. */
    fun doOnError(state: ViewState, action: (String?) -> Unit) {
        if (state is ViewStateError) action(state.msg)
    }

    /** Runs the action with the result when the state is a result. */
    fun doOnResult(state: ViewState, action: (Any?) -> Unit) {
        if (state is ViewStateResult) action(state.result)
    }
}

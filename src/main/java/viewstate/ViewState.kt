package viewstate

/** What became of a request: still loading, failed with a message, or done with its result. */
open class ViewState

class ViewStateLoading : ViewState()

class ViewStateError(val msg: String?) : ViewState()

class ViewStateResult(val result: Any?) : ViewState()

package viewstate

/** An intent that carries the state of its request. */
abstract class StateIntent(val mViewState: ViewState) {
    fun withState(action: (ViewState) -> Unit) = action(mViewState)
}

package backpress

/** A press of the back key, at the time it happened. */
class BackPressEvent(val timeMillis: Long)

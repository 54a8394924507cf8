package app.fontfamily

/** A growable list of options, starting at [capacity]. */
class SharedOptions(capacity: Int) : ArrayList<Any?>(capacity)

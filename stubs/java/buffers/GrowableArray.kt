// Stand-in for a library's growable array of a starting capacity.
package buffers

class GrowableArray(capacity: Int) : ArrayList<Any?>(capacity)

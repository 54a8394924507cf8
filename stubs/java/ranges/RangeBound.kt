// Stand-in for a range's end point (a library class not served here).
package ranges

class RangeBound(@JvmField val position: Long)

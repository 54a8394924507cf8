// Stand-in for a motion-tracking source and tracker under the names the app's code uses: tracking
// is off in this host.
package motion

class MotionSource(val target: Any?, val spec: Any?)

class MotionTracker(val spec: Any?) {
    companion object {
        @JvmField val ENABLED = false
    }
}

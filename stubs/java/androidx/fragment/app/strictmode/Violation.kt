// Stand-in for AndroidX fragment's strict-mode Violation (an AAR not served here).
package androidx.fragment.app.strictmode

open class Violation(message: String?) : RuntimeException(message)

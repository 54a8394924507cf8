// Stand-in for AndroidX lifecycle-process's ProcessLifecycleOwner (an AAR not served here): counts
// resumed and started activities and moves the process lifecycle.
package androidx.lifecycle

class Iu4e28Ii_2 : LifecycleOwner {
    @JvmField var I11li1 = 0
    @JvmField var iIlLiL = 0
    @JvmField var 丨lL = true
    @JvmField var I11L = true
    @JvmField val 丨l丨 = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = 丨l丨
}

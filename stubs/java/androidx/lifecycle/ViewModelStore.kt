// Stand-in for AndroidX lifecycle-viewmodel's ViewModelStore and ViewModelStoreOwner (an AAR not served
// here): the store a screen's view models live in, and who holds one.
package androidx.lifecycle

class ViewModelStore

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}

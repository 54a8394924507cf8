// Stand-in for kotlin-reflect's KProperty under the name the app's code uses.
package reflection

typealias PropertyHandle<T> = kotlin.reflect.KProperty<T>

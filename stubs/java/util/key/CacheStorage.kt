// Stand-in for kotlin-reflect's storage manager: functions that compute each key's value once.
package util.key

import java.util.concurrent.ConcurrentHashMap

fun interface Key {
    fun invoke(key: Any?): Any?
}

class CacheStorage(val debugName: String) {
    fun memoizedFunction(compute: (Any?) -> Any?): Key {
        val values = ConcurrentHashMap<Any, Any>()
        return Key { key -> values.getOrPut(key!!) { compute(key)!! } }
    }

    fun memoizedNullableFunction(compute: (Any?) -> Any?): Key {
        val values = ConcurrentHashMap<Any, Any?>()
        return Key { key -> if (values.containsKey(key)) values[key] else compute(key).also { values[key!!] = it } }
    }
}

/*
 * Wraps a map with nullable keys and values; equality and hashing delegate to the map, so Extras
 * with equal entries compare equal, and EMPTY has no entries.
 */
package app.image

class Extras(val data: Map<Any?, Any?>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Extras) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Extras(data=$data)"
    }

    companion object {
        val EMPTY = Extras(emptyMap())
    }
}

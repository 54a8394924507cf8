/*
 * Identifies a resource by its primary string alone: equality, hashing and text form all ignore
 * the other four fields, so keys differing only there are treated as the same key.
 */
package app.image

class ResourceKey(val primary: String, val secondary: String, val tertiary: String, val quaternary: String, val quinary: String) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ResourceKey) {
			return false
		}
		return other.primary == primary
	}

	override fun hashCode(): Int {
		return primary.hashCode()
	}

	override fun toString(): String {
		return primary
	}

}

// Stand-in for kotlin-reflect's annotation-instance hashCode lambda (internal to kotlin-reflect):
// the hash java.lang.annotation.Annotation defines.
package initializers

class MapValueInitializer(private val values: Map<String, Any>, private val kind: Int) : () -> Any {
    override fun invoke(): Any = values.entries.sumOf { (127 * it.key.hashCode()) xor it.value.hashCode() }
}

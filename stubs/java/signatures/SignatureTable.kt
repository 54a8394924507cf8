// Stand-in for kotlin-reflect's signature enhancement table.
package signatures

class SignatureTable {
    val results = LinkedHashMap<String, Any?>()
}

// Stand-in for kotlin-reflect's JVM descriptor escaping: a class name longer than one character is
// written as an object type.
package signaturenames

class ClassNameEscaper : (String) -> CharSequence {
    override fun invoke(name: String): CharSequence = if (name.length > 1) "L$name;" else name

    companion object {
        @JvmField
        val INSTANCE = ClassNameEscaper()
    }
}

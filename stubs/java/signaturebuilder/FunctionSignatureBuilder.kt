// Stand-in for kotlin-reflect's predefined enhancement signature builder (the served one is internal).
package signaturebuilder

class TypeEnhancement(val nullable: Boolean)

class FunctionEnhancement(val returnType: TypeEnhancement, val parameters: List<TypeEnhancement>)

/** Collects a function's parameter and return types, each with its enhancement. */
class FunctionSignatureBuilder(val owner: Any?, val functionName: String) {
    val parameters = ArrayList<Pair<Any?, Any?>>()
    var returnType: Pair<Any?, Any?> = Pair("V", TypeEnhancement(false))
}

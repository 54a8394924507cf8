package app.reference

import app.colors.ColorAttrReader
import app.functions.SuspendFunction2
import kotlin.jvm.internal.FunctionReferenceImpl

object MaxFunction : FunctionReferenceImpl(2, ColorAttrReader::class.java, "max", "max(II)I", 1), SuspendFunction2 {
    override fun invoke(
        v1: Any?,
        v2: Any?
    ): Any {
        // Non-Number arguments throw. For 2.9 and 2, both become 2 before comparing, so the result
        // is 2.
        return kotlin.math.max((v1 as Number).toInt(), (v2 as Number).toInt())
    }
}

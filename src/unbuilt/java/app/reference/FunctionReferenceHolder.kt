package app.reference

import app.functions.SuspendFunction2
import kotlin.jvm.internal.FunctionReferenceImpl

abstract class FunctionReferenceHolder(suspendFunction: SuspendFunction2) {
    /**
     * Throws ClassCastException unless the argument is a FunctionReferenceImpl, so
     * ComposeSkipLambda cannot be passed.
     */
    val function: FunctionReferenceImpl = suspendFunction as FunctionReferenceImpl
}

/*
 * Keeps a two-argument function as a FunctionReferenceImpl; construction throws ClassCastException
 * for anything else.
 */
package app.reference

import kotlin.jvm.internal.FunctionReferenceImpl

abstract class FunctionReferenceHolder(suspendFunction: Function2<*, *, *>) {
    val function: FunctionReferenceImpl = suspendFunction as FunctionReferenceImpl
}

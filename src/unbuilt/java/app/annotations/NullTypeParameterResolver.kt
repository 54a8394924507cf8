/*
 * Resolves no Java type parameter at all. FALLBACK and DEFAULT are separate instances with
 * identity-based equality.
 */
package app.annotations

import descriptors.ClassDescriptor

import javastructure.JavaTypeParameter

class NullTypeParameterResolver : TypeParameterResolver {
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): ClassDescriptor? {
        return null
    }

    companion object {
        @JvmField
        val FALLBACK = NullTypeParameterResolver()

        @JvmField
        val DEFAULT = NullTypeParameterResolver()
    }
}

// Stand-in for Guava's internal type-resolution classes (not in the served Guava jar under these
// names): the variable key, the resolver over a context, and the builder of a new type variable.
package com.google.common.reflect

import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/** Whether a resolved variable with unchanged bounds keeps the original. */
object u4e28iIu4e28u4e28LLl_2 {
    @JvmField
    var IL1Iii = true
}

/** The key a type variable is looked up by: its declaration and name. */
data class iIu4e28LLL1_2(val declaration: GenericDeclaration, val name: String) {
    constructor(variable: TypeVariable<*>) : this(variable.genericDeclaration, variable.name)
}

/** The mappings a resolution runs in. */
class lu4e28Li1LL_2(val mappings: Map<iIu4e28LLL1_2, Type>)

/** Resolves types through a context's mappings. */
class u4e28il_2(private val context: lu4e28Li1LL_2) {
    fun ILil(type: Type): Type =
        if (type is TypeVariable<*>) context.mappings[iIu4e28LLL1_2(type)] ?: type else type

    fun I1I(types: Array<Type>): Array<Type> = Array(types.size) { ILil(types[it]) }
}

/** Builds a type variable with the given bounds. */
object L11u4e28_2 {
    @JvmStatic
    fun Ilil(declaration: GenericDeclaration, name: String, bounds: Array<Type>): Type = object : TypeVariable<GenericDeclaration> {
        override fun getBounds() = bounds
        override fun getGenericDeclaration() = declaration
        override fun getName() = name
        override fun getAnnotatedBounds() = emptyArray<java.lang.reflect.AnnotatedType>()
        override fun <T : Annotation?> getAnnotation(annotationClass: Class<T>?): T? = null
        override fun getAnnotations() = emptyArray<Annotation>()
        override fun getDeclaredAnnotations() = emptyArray<Annotation>()
        override fun toString() = name
    }
}

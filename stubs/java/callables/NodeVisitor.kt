// Stand-in for kotlin-reflect's internal declaration visitor (not public in the served jar): visits the
// descriptors of a declaration container.
package callables

import descriptors.*
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.iIi1_2

/** A function-like declaration: constructor, getter or setter. */
open class FunctionNode(val name: String)

interface NodeVisitor {
    fun visitClass(node: ClassNode, data: Any?): Any?
    fun createPropertyAccessor(property: PropertyNode, data: Any?): Any?
    fun visitConstructor(node: ConstructorNode, data: Any?): Any?
    fun visitGetter(node: GetterNode, data: Any?): Any?
    fun visitSetter(node: SetterNode, data: Any?): Any?
    fun visitPackage(node: PackageNode, data: Any?): Any?
    fun visitModule(node: ModuleNode, data: Any?): Any?
    fun visitTypeParameter(node: TypeParameterNode, data: Any?): Any?
    fun visitDeserialized(node: iIi1_2, data: Any?): Any?
    fun visitReceiverParameter(node: ReceiverParameterNode, data: Any?): Any?
    fun visitValueParameter(node: ValueParameterNode, data: Any?): Any?
    fun visitTypeAlias(node: TypeAliasNode, data: Any?): Any?
    fun wrapWithTransformer(node: FunctionNode, data: Any?): Any?
}
